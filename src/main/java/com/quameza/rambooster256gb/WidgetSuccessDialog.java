/*
 * Activity that shows the widget_dailgo layout and then calls HomeActivity.cleanRAM() each time it
 * is created.
 */
package com.quameza.rambooster256gb;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norviren.rambooster256gb.R;

public class WidgetSuccessDialog extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.widget_dailgo);

        HomeActivity.activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        HomeActivity.cleanRAM();

    }
}
