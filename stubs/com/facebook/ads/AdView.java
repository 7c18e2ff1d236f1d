// Stand-in for the Audience Network ad service: a banner that never fills, so it stays an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /**
     * placementId and adSize are ignored here, whereas the SDK's banner requests and sizes its ad
     * from them.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
