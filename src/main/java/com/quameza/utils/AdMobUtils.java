/*
 * Wraps AdMob loading for one Activity. It fetches a banner into the Activity's R.id.admob view,
 * showing the view on load and hiding it on failure, and it builds and loads interstitials under
 * the admob_init_id unit. The rewarded video instance is obtained once at construction and exposed
 * for callers.
 */
package com.quameza.utils;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.norviren.rambooster256gb.R;

public class AdMobUtils {

    public AdView adview;
    private Activity mActivity;
    public RewardedVideoAd mRewardedVideoAd;

    public AdMobUtils(Activity activity) {
        this.mActivity = activity;
        this.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);
    }

    public void loadBanner() {
        // If the current layout has no R.id.admob view, nothing is requested and adview stays
        // null.
        adview = mActivity.findViewById(R.id.admob);
        if (adview != null) {
            adview.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();

            adview.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adview.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // GONE frees the banner's space when no ad arrives.
                    adview.setVisibility(View.GONE);
                }
            });
            adview.loadAd(adRequest);
        }
    }



    public void loadInterstitial(InterstitialAd mInterstitial){
        // Each call creates a fresh interstitial and starts loading it, and its listener callbacks
        // do nothing.
        InterstitialAd interstitial = new InterstitialAd(mActivity);
        interstitial.setAdUnitId(mActivity.getResources().getString(R.string.admob_init_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
        interstitial.loadAd(adRequest);
    }

}
