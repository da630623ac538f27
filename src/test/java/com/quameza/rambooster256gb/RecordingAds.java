package com.quameza.rambooster256gb;

import android.app.Activity;

import com.quameza.utils.FbAdsUtils;

/** Counts the interstitial requests and the destroy calls that a screen makes. */
class RecordingAds extends FbAdsUtils {
    int interstitials, destroys;

    RecordingAds(Activity activity) {
        super(activity);
    }

    @Override
    public void loadInterstitialAd() {
        interstitials++;
    }

    @Override
    public void fbDestory() {
        destroys++;
    }
}
