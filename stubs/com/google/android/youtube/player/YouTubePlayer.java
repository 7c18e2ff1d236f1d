// Stand-in for the YouTube player library: a player, and how one is handed out.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * The only player call here; the library's player also has cueVideo, play, pause and more.
     */
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
