/*
 * Tests HomeActivity under Robolectric against a shadowed ActivityManager whose available memory
 * the tests set, while the expected total comes from the host's /proc/meminfo. A boost vibrates,
 * kills other processes, then finishes after a two-second delay on the main looper, refreshing the
 * memory figures and requesting an interstitial through a RecordingAds swapped into fbUtils. While
 * that delay runs, the battery button and the back key answer with a wait toast instead of acting.
 */
package com.quameza.rambooster256gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.norviren.rambooster256gb.R;

import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Long arithmetic: 2 * GB is 2147483648, which would overflow an int.
     */
    static final long GB = 1024L * 1024 * 1024;
    ActivityManager activityManager;
    double totalMB;

    @Before
    public void setUp() throws Exception {
        activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        setAvailableMemory(2 * GB);
        try (RandomAccessFile meminfo = new RandomAccessFile("/proc/meminfo", "r")) {
            // The first line is MemTotal in kB; stripping non-digits turns "MemTotal: 8192000 kB"
            // into 8192000, and dividing by 1024.0 gives 8000 MB.
            totalMB = Long.parseLong(meminfo.readLine().replaceAll("[^0-9]", "")) / 1024.0;
        }
    }

    /**
     * Replaces the MemoryInfo the shadow returns, so only availMem is set and a later call
     * overrides an earlier one.
     */
    void setAvailableMemory(long bytes) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.availMem = bytes;
        shadowOf(activityManager).setMemoryInfo(memoryInfo);
    }

    static ActivityManager.RunningAppProcessInfo process(int pid, String name) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = pid;
        info.processName = name;
        return info;
    }

    /**
     * Idling runs work posted without delay, but the two-second boost completion still waits for
     * idleFor.
     */
    static void click(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAvailableOfTotalAndPercentage() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);

        assertEquals("Available: 2.00 GB / " + new DecimalFormat("0.00").format(totalMB / 1024) + " GB", text(activity, R.id.tvAvalibe));
        // The percentage is 100 × available MB / total MB as a float, formatted without trailing
        // zeros: with 2048 MB free of 8000, 25.6 shows as "25.6%".
        assertEquals(new DecimalFormat("###.##").format((float) (100 * 2048 / totalMB)) + "%", text(activity, R.id.txtPercentage2));
    }

    @Test
    public void boostCleansThenReportsAlreadyBoosted() {
        // Lists this process and one other, so the boost can be seen to kill pid 4242 and spare
        // its own.
        shadowOf(activityManager).setProcesses(Arrays.asList(process(Process.myPid(), "self"), process(4242, "com.other")));
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        RecordingAds ads = new RecordingAds(activity);
        activity.fbUtils = ads;

        // Raised after startup, so the figures refreshed at the end of the boost read 3 GB instead
        // of 2.
        setAvailableMemory(3 * GB);
        click(activity, R.id.txtBoost);
        assertEquals("Boosting…", text(activity, R.id.txtBoost));
        assertEquals(200, shadowOf(activity.vibrator).getMilliseconds());
        assertTrue(ShadowProcess.wasKilled(4242));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // The other process's name is also passed to killBackgroundProcesses.
        assertEquals("com.other", shadowOf(activityManager).getBackgroundPackage());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String percentage = new DecimalFormat("###.##").format((float) (100 * 3072 / totalMB));
        assertEquals("Boost", text(activity, R.id.txtBoost));
        assertTrue(text(activity, R.id.tvAvalibe).startsWith("Available: 3.00 GB / "));
        assertEquals(percentage + "%", text(activity, R.id.txtPercentage2));
        assertEquals("Memory cleaned: " + percentage + "% of RAM is free", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ads.interstitials);

        // A second boost with availability unchanged at 3 GB ends in the already-boosted toast yet
        // still requests an interstitial.
        click(activity, R.id.txtBoost);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("RAM is already boosted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ads.interstitials);

        // Clearing toasts first proves the third click shows its own toast at once, without a
        // boosting phase, since the label stays Boost.
        ShadowToast.reset();
        click(activity, R.id.txtBoost);
        assertEquals("RAM is already boosted", ShadowToast.getTextOfLatestToast());
        assertEquals("Boost", text(activity, R.id.txtBoost));
    }

    @Test
    public void batteryButtonOpensBatteryScreenUnlessBoosting() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        click(activity, R.id.imgBattery);
        assertEquals(BatteryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Without idling for two seconds the boost is still running when the battery button is
        // clicked.
        click(activity, R.id.txtBoost);
        click(activity, R.id.imgBattery);
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsButtonOpensDeviceSettings() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        click(activity, R.id.imgSetting);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backLeavesUnlessBoosting() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        click(activity, R.id.txtBoost);
        activity.onBackPressed();
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After the delay the boost has finished, so back now closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
