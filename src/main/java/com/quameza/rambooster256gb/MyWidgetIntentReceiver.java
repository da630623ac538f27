/*
 * Handles the widget's broadcast: on a "click" action it calls HomeActivity.cleanRAM(), vibrates
 * the device briefly and shows a long success-style toast.
 */
package com.quameza.rambooster256gb;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.sdsmdg.tastytoast.TastyToast;
import com.norviren.rambooster256gb.R;

public class MyWidgetIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so the widget must send exactly this action string.
        if (intent.getAction().equals("click")) {
            cleanRamAndNotify(context);
        }
    }

    private void cleanRamAndNotify(Context context){
        HomeActivity.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        HomeActivity.cleanRAM();

        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as tactile feedback.
        vibrator.vibrate(200);

        TastyToast.makeText(context, context.getResources().getString(R.string.str_ram_alredy),
                TastyToast.LENGTH_LONG, TastyToast.SUCCESS );
    }
}
