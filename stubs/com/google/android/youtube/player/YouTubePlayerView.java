// Stand-in for the YouTube player library and the YouTube app that plays the video: initialize
// succeeds at once, and the player shows the id of the video it plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // developerKey is ignored here, while the library's view hands it to the YouTube service,
        // which may reject it.
        listener.onInitializationSuccess(this, this::setText, false);
    }
}
