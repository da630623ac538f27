/*
 * Loads Facebook Audience Network ads for one Activity and falls back to AdMob through an
 * AdMobUtils it owns. Construction preloads an AdMob interstitial, so the fallback object already
 * exists by the time loadInterstitialAd runs. When the Facebook interstitial reports an error,
 * that AdMob interstitial is shown if it has finished loading. When the Facebook banner reports an
 * error, the Facebook container is hidden and AdMobUtils fills the R.id.admob view instead.
 */
package com.quameza.utils;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.norviren.rambooster256gb.R;

public class FbAdsUtils {
    AdMobUtils adMobUtils;
    private AdView adView;
    RelativeLayout adViewContainer;
    private Activity mActivity;
    private InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd interstitialAdMob;

    public FbAdsUtils(Activity activity) {
        this.mActivity = activity;
        adMobUtils=new AdMobUtils(mActivity);
        // Runs in the constructor so that interstitialAdMob is non-null before any Facebook error
        // callback reads it.
        loadAdMobInterstitial();
    }

    public void loadBanner() {
        adViewContainer = mActivity.findViewById(R.id.adViewContainer);
        // Creates a 50dp-high Facebook banner with the fbBanner placement id.
        adView = new AdView(mActivity,mActivity.getResources().getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to the AdMob banner when the Facebook banner fails
                adViewContainer.setVisibility(View.GONE);
                adMobUtils.loadBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The view is added to the container before loading, so a loaded ad appears in place
        // without further calls.
        adViewContainer.addView(adView);
        adView.loadAd();
    }
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(mActivity, mActivity.getResources().getString(R.string.fbInit));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // If the AdMob preload has not completed yet, no interstitial is shown at all. A
                // shown one is spent, so the next is preloaded for a later fallback.
                if (interstitialAdMob.isLoaded()){
                    interstitialAdMob.show();
                    loadAdMobInterstitial();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The Facebook interstitial is shown as soon as it loads, so calling
                // loadInterstitialAd amounts to a request to display one.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    public void fbDestory(){
        // Requires loadBanner to have run first, since adView is assigned only there.
        adView.destroy();
    }

    public void loadAdMobInterstitial(){
        interstitialAdMob   = new com.google.android.gms.ads.InterstitialAd(mActivity);
        interstitialAdMob.setAdUnitId(mActivity.getResources().getString(R.string.admob_init_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdMob.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
        interstitialAdMob.loadAd(adRequest);
    }

}
