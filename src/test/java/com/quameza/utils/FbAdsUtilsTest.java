/*
 * Tests how FbAdsUtils falls back from Facebook to AdMob under the ad stubs, whose Facebook loads
 * report an error at once. AdMobInterstitial fakes the AdMob interstitial, reporting a chosen
 * loaded state and counting show calls.
 */
package com.quameza.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.norviren.rambooster256gb.R;
import com.quameza.rambooster256gb.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FbAdsUtilsTest {

    static class AdMobInterstitial extends InterstitialAd {
        boolean loaded;
        int shown;

        AdMobInterstitial(Context context, boolean loaded) {
            super(context);
            this.loaded = loaded;
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            shown++;
        }
    }

    @Test
    public void failedFacebookBannerHandsOverToAdMobBanner() {
        Activity activity = Robolectric.setupActivity(HomeActivity.class);
        // With both banner stubs failing, the home screen is expected to hide both the Facebook
        // container and the AdMob banner.
        assertEquals(View.GONE, activity.findViewById(R.id.adViewContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.admob).getVisibility());
    }

    @Test
    public void failedFacebookInterstitialShowsAdMobOnlyWhenLoaded() {
        Activity activity = Robolectric.setupActivity(HomeActivity.class);
        FbAdsUtils fbAdsUtils = new FbAdsUtils(activity);
        // A fresh fake per pass: not loaded must give no show, loaded exactly one.
        for (boolean loaded : new boolean[] {false, true}) {
            AdMobInterstitial adMob = new AdMobInterstitial(activity, loaded);
            // Assigned before loadInterstitialAd because the Facebook failure hands over to this
            // field at once.
            fbAdsUtils.interstitialAdMob = adMob;
            fbAdsUtils.loadInterstitialAd();
            assertEquals(loaded ? 1 : 0, adMob.shown);
        }
    }
}
