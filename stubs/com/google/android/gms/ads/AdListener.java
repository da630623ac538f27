/*
 * Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): no ad network is reachable
 * here, so every load reports failure to its listener and nothing is ever loaded to show.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
