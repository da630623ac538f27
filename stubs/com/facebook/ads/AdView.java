/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): no ad network is
 * reachable here, so every load reports an error to its listener and nothing is ever shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adListener.onError(this, AdError.NO_FILL);
    }

    public void destroy() {
    }
}
