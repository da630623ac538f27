package com.quameza.rambooster256gb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.TextView;

import com.norviren.rambooster256gb.R;

import java.io.RandomAccessFile;
import java.text.DecimalFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static final long GB = 1024L * 1024 * 1024;
    ActivityManager activityManager;
    double totalMB;

    @Before
    public void setUp() throws Exception {
        activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        setAvailableMemory(2 * GB);
        try (RandomAccessFile meminfo = new RandomAccessFile("/proc/meminfo", "r")) {
            totalMB = Long.parseLong(meminfo.readLine().replaceAll("[^0-9]", "")) / 1024.0;
        }
    }

    void setAvailableMemory(long bytes) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.availMem = bytes;
        shadowOf(activityManager).setMemoryInfo(memoryInfo);
    }

    static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAvailableOfTotalAndPercentage() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);

        assertEquals("Available: 2.00 GB / " + new DecimalFormat("0.00").format(totalMB / 1024) + " GB", text(activity, R.id.tvAvalibe));
        assertEquals(new DecimalFormat("###.##").format((float) (100 * 2048 / totalMB)) + "%", text(activity, R.id.txtPercentage2));
    }
}
