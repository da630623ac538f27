/*
 * Checks that RAM cleaning runs from the widget even when HomeActivity's static activityManager is
 * null. setUp lists this process and one other on the shadowed ActivityManager; a click on the
 * widget button must kill the other, vibrate for 200 ms and show the already-boosted toast, and
 * merely creating WidgetSuccessDialog must kill it too.
 */
package com.quameza.rambooster256gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;

import com.norviren.rambooster256gb.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A process in which the home screen never opened.
        HomeActivity.activityManager = null;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                HomeActivityTest.process(Process.myPid(), "self"), HomeActivityTest.process(4242, "com.other")));
    }

    @Test
    public void widgetButtonCleansRam() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);
        // createWidget runs MyWidgetProvider.onUpdate, so the button already carries the click
        // PendingIntent built there.
        int widgetId = shadowOf(appWidgetManager).createWidget(MyWidgetProvider.class, R.layout.widget_layout);
        shadowOf(appWidgetManager).getViewFor(widgetId).findViewById(R.id.widgetButton).performClick();
        // Delivers the broadcast to MyWidgetIntentReceiver before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowProcess.wasKilled(4242));
        assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("RAM is already boosted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void widgetDialogCleansRamWhenCreated() {
        Robolectric.setupActivity(WidgetSuccessDialog.class);
        assertTrue(ShadowProcess.wasKilled(4242));
    }
}
