/*
 * Tests three Utils helpers: parsing the app list JSON into AppBean objects, reading the active
 * network, and showing a short toast. The parse test shows that a malformed entry ends the list
 * early and that text which is not JSON yields an empty list instead of throwing.
 */
package com.quameza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.quameza.bean.AppBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds one well-formed object with all five fields derived from id; entry(2) has title App 2
     * and package com.app2.
     */
    static String entry(int id) {
        return "{\"id\":\"" + id + "\",\"app_title\":\"App " + id + "\",\"app_short_description\":\"About " + id
                + "\",\"app_icon_url\":\"icon" + id + ".png\",\"app_package_name\":\"com.app" + id + "\"}";
    }

    @Test
    public void parseWebsitejsonStopsAtBadEntryAndIgnoresBadJson() {
        // Entry 3 lacks every field but id, so parsing keeps entries 1 and 2 and drops both 3 and
        // the valid entry 4 after it.
        String json = "{\"Response\":[" + entry(1) + "," + entry(2) + ",{\"id\":\"3\"}," + entry(4) + "]}";
        List<AppBean> apps = Utils.parseWebsitejson(app, json);
        assertEquals(2, apps.size());
        // Checks how the JSON keys map to AppBean fields: app_title to tital,
        // app_short_description to description, app_icon_url to icon, app_package_name to pck.
        AppBean second = apps.get(1);
        assertEquals("2", second.id);
        assertEquals("App 2", second.tital);
        assertEquals("About 2", second.description);
        assertEquals("icon2.png", second.icon);
        assertEquals("com.app2", second.pck);

        assertTrue(Utils.parseWebsitejson(app, "not json").isEmpty());
    }

    @Test
    public void checkInternetConnectionFollowsActiveNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.checkInternetConnection(app));

        // A null active network must count as no connection.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(Utils.checkInternetConnection(app));
    }

    @Test
    public void showToastShowsShortToast() {
        Utils.showToast(app, "Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
