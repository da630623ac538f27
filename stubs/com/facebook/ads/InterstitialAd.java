/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): no ad network is
 * reachable here, so every load reports an error to its listener and nothing is ever shown.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adListener.onError(this, AdError.NO_FILL);
    }

    public boolean show() {
        return false;
    }
}
