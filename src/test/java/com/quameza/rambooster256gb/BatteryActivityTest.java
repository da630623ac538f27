/*
 * Drives BatteryActivity under Robolectric by posting sticky ACTION_BATTERY_CHANGED broadcasts and
 * checking how level, health, temperature and voltage are shown. setUp posts level 57 before
 * building the activity, then swaps its fbUtils for a RecordingAds so later interstitial and
 * destroy calls can be counted. The optimize test follows the button through a locked state, in
 * which new levels and the back key are held off, to the completion that runs two seconds later on
 * the main looper.
 */
package com.quameza.rambooster256gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.norviren.rambooster256gb.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {

    ActivityController<BatteryActivity> controller;
    BatteryActivity activity;
    RecordingAds ads;

    /**
     * Sticky, so an activity that registers afterwards still receives the latest intent; idling
     * the main looper delivers it to receivers already registered before the caller asserts.
     * Temperature 312 in tenths of a degree shows as 31°C and voltage 4123 mV as 4.1V.
     */
    static void sendBattery(int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both bars must follow the level; the wave bar's content description holds the text it was
     * given, which the WaveProgressView stub copies there.
     */
    void assertLevel(int level, String text) {
        assertEquals(level, activity.beerProgressView.getProgress());
        assertEquals(level, activity.waveProgress.getProgress());
        assertEquals(text, activity.waveProgress.getContentDescription());
    }

    @Before
    public void setUp() {
        sendBattery(57);
        controller = Robolectric.buildActivity(BatteryActivity.class).setup();
        activity = controller.get();
        // Swapped in after setup, so ad calls made while the activity was being created are not
        // counted.
        ads = new RecordingAds(activity);
        activity.fbUtils = ads;
    }

    @Test
    public void showsBatteryFiguresAndLiveLevel() {
        assertLevel(57, "57%");
        assertEquals("Good", activity.tvHealth.getText().toString());
        assertEquals("31\u00B0C", activity.tvTemp.getText().toString());
        assertEquals("4.1V", activity.tvVolt.getText().toString());
        assertEquals("1000 mAh", activity.txtCapacity.getText().toString());

        sendBattery(80);
        assertLevel(80, "80%");
    }

    @Test
    public void showsVoltsAndTemperaturesBelowTenDegrees() {
        // This intent has no level extra and replaces the sticky one from setUp, so the freshly
        // built activity reads it. 95 tenths truncates to 9°C rather than rounding to 10, and a
        // voltage of 4 is expected to show as 4.0V where 4123 showed 4.1V.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 95)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4));
        activity = Robolectric.setupActivity(BatteryActivity.class);
        assertEquals("9\u00B0C", activity.tvTemp.getText().toString());
        assertEquals("4.0V", activity.tvVolt.getText().toString());
    }

    @Test
    public void optimizeLocksThenFinishesAndBackWaitsForIt() {
        activity.findViewById(R.id.btnOptimize).performClick();
        assertFalse(activity.btnOptimize.isClickable());
        assertEquals("Optimizing…", activity.btnOptimize.getText().toString());
        // Level 30 arrives while optimizing: the beer bar keeps 57 and the wave bar shows 0 with
        // Wait until completion.
        sendBattery(30);
        assertEquals(57, activity.beerProgressView.getProgress());
        assertEquals(0, activity.waveProgress.getProgress());
        assertEquals("Wait", activity.waveProgress.getContentDescription());
        activity.onBackPressed();
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Runs the delayed completion; the level 30 received meanwhile then shows, and one
        // interstitial has been requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Optimized", activity.btnOptimize.getText().toString());
        assertEquals("Battery optimized", ShadowToast.getTextOfLatestToast());
        assertLevel(30, "30%");
        assertEquals(1, ads.interstitials);
        // Live updates resume once optimizing has finished.
        sendBattery(40);
        assertLevel(40, "40%");

        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity must call fbDestory exactly once on the swapped-in ads object.
        controller.destroy();
        assertEquals(1, ads.destroys);
    }
}
