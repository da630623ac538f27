/*
 * Checks that getSpeed, run right after the activity starts under Robolectric with no traffic
 * recorded, writes the no-traffic message into testing[0] and leaves testing[1] null.
 */
package com.quameza.rambooster256gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckInternetSpeedTest {

    @Test
    public void getSpeedReportsNoTrafficWhenCountersStand() {
        CheckInternetSpeed activity = Robolectric.setupActivity(CheckInternetSpeed.class);
        activity.getSpeed();
        assertEquals("No uploaded or downloaded bytes.", activity.testing[0]);
        assertNull(activity.testing[1]);
    }
}
