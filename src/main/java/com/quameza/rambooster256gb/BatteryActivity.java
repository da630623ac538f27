/*
 * Shows battery level, health, temperature, voltage and capacity, and runs a two-second optimize
 * sequence. onCreate binds the views, loads a banner and calls initUI, which registers the battery
 * receiver and draws the current values; after that the receiver redraws the level on each change.
 * Tapping optimize sets isRuning, unregisters the receiver and shows a wait state, and
 * optimizeBattery reruns initUI after the delay, which registers the receiver again. While
 * isRuning is true, the back button only shows a toast.
 */
package com.quameza.rambooster256gb;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fanrunqi.waveprogress.WaveProgressView;

import com.quameza.utils.FbAdsUtils;
import com.sdsmdg.tastytoast.TastyToast;
import com.norviren.rambooster256gb.R;

import uk.co.daldarex.beerprogressview.BeerProgressView;

public class BatteryActivity extends Activity {

    /**
     * Set by an optimize tap and cleared by the delayed task, so back presses are blocked for the
     * whole sequence.
     */
    boolean isRuning = false;
    IntentFilter intentFilter;
    /**
     * Holds the battery broadcast returned by registerReceiver in initUI.
     */
    Intent intent;
    /**
     * betteryHelth is assigned only when the health code matches one of the seven checked
     * constants, so otherwise it keeps its earlier value, which is null on the first call.
     */
    String batteryCapacity, batteryVoltage, batteryTemp, betteryHelth;
    FbAdsUtils fbUtils;


    @Bind(R.id.beerProgressView)
    BeerProgressView beerProgressView;

    @Bind(R.id.waveProgress)
    WaveProgressView waveProgress;

    @Bind(R.id.tvHealth)
    TextView tvHealth;

    @Bind(R.id.tvVolt)
    TextView tvVolt;

    @Bind(R.id.tvTemp)
    TextView tvTemp;

    @Bind(R.id.txtCapacity)
    TextView txtCapacity;

    @Bind(R.id.btnOptimize)
    Button btnOptimize;

    @Bind(R.id.imgBack)
    ImageButton imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_activity);
        // Must follow setContentView, because the views are looked up in that layout, and must
        // come before initUI, which uses the bound fields.
        ButterKnife.bind(this);

        fbUtils = new FbAdsUtils(this);
        fbUtils.loadBanner();

        initUI();
    }

    private void initUI() {

        // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns the last broadcast at
        // once and the first values can be drawn without waiting for a change.
        intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Each call registers broadcastReceiver. The optimize path unregisters it before initUI
        // runs again, so the receiver is registered once at a time.
        intent = registerReceiver(broadcastReceiver, intentFilter);

        beerProgressView.setBubbleColor(ContextCompat.getColor(this, R.color.colorBlue));

        beerProgressView.setMax(100);
        beerProgressView.setAmplitude(4);

        waveProgress.setMaxProgress(100);

        // The level is drawn as a percent of the max of 100 set above. For example, 57 shows as
        // 57% on both views.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

        beerProgressView.setBeerProgress(level);
        waveProgress.setCurrent(level, String.valueOf(level)+"%");
        waveProgress.setText("#ffffff", 60);
        waveProgress.setWaveColor("#30d4e6");

        getBatteryInfo(intent);
        updateBattery(intent);
    }

    @OnClick(R.id.imgBack)
    void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.btnOptimize)
    public void onClickOptimized() {
        // isRuning is set before anything else so that the back button is blocked from the first
        // step.
        isRuning = true;
        btnOptimize.setClickable(false);
        btnOptimize.setText(getResources().getString(R.string.str_battery_optimizing));
        btnOptimize.setTextColor(Color.parseColor("#383737"));
        waveProgress.setCurrent(0, getResources().getString(R.string.str_battery_wait));
        // Unregistering keeps battery broadcasts from overwriting the wait text set just above
        // until initUI registers the receiver again.
        unregisterReceiver(broadcastReceiver);
        optimizeBattery();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
                updateBattery(intent);
            }
        }

    };

    private void updateBattery(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        beerProgressView.setBeerProgress(level);
        waveProgress.setCurrent(level, String.valueOf(level) + "%");
    }

    @Override
    public void onBackPressed() {
        // While an optimize run is pending, back shows a wait toast instead of leaving.
        if (isRuning){
            TastyToast.makeText(getApplicationContext(), getResources().getString(R.string.please_wait), TastyToast.LENGTH_SHORT, TastyToast.WARNING);
        }else {
            super.onBackPressed();
        }
    }

    public void getBatteryInfo(Intent intent) {

        // The default -1 matches none of the constants below, so the health text is left
        // unchanged.
        int battery_health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);

        if (battery_health == BatteryManager.BATTERY_HEALTH_COLD) {
            betteryHelth = "Cold";
        }
        if (battery_health == BatteryManager.BATTERY_HEALTH_DEAD) {
            betteryHelth = "Dead";
        }
        if (battery_health == BatteryManager.BATTERY_HEALTH_GOOD) {
            betteryHelth = "Good";
        }
        if (battery_health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            betteryHelth = "Over Heat";
        }
        if (battery_health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            betteryHelth = "Over Voltage";
        }
        if (battery_health == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
            betteryHelth = "Unknown";
        }
        if (battery_health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            betteryHelth = "Unspecified";
        }

        // The temperature extra is in tenths of a degree Celsius, so dividing by ten gives whole
        // degrees, for example 312 becomes "31" and 95 becomes "9".
        batteryTemp = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10);
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        tvHealth.setText(betteryHelth);
        tvTemp.setText(batteryTemp + "\u00B0C");
        // The voltage extra is in millivolts, or in whole volts on some devices. Whole tenths of a
        // volt are kept, for example 4123 becomes "4.1" and 4 becomes "4.0".
        batteryVoltage = String.valueOf((voltage < 100 ? voltage * 1000 : voltage) / 100 / 10.0);
        tvVolt.setText(batteryVoltage + "V");
        String capacity = getBatteryCapacity();
        // getBatteryCapacity returns the field, so the value is null, shown as Unknown, only while
        // no read has succeeded.
        txtCapacity.setText(capacity == null ? "Unknown" : capacity + " mAh");
    }

    // Reads the battery capacity through the hidden PowerProfile class via reflection
    public String getBatteryCapacity() {
        // If construction fails, mPowerProfile_ stays null, the invoke below throws, and the
        // second catch leaves batteryCapacity at its earlier value.
        Object mPowerProfile_ = null;
        try {
            mPowerProfile_ = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The Object result is cast to double through Double; a result of any other type
            // throws, which the catch absorbs.
            double lBatteryCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", java.lang.String.class)
                    .invoke(mPowerProfile_, "battery.capacity");
            // Keeps the whole milliampere-hours, for example 3000.0 gives "3000".
            batteryCapacity = String.valueOf((long) lBatteryCapacity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return batteryCapacity;
    }

    /**
     * Waits 2000 ms on the main thread, then, unless the activity was destroyed meanwhile, reruns
     * initUI, which registers the receiver again, marks the button done, shows an interstitial and
     * clears isRuning.
     */
    public void optimizeBattery() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have been destroyed during the delay, for example by rotation.
                if (isDestroyed()) return;

                initUI();
                // btnOptimize is not made clickable again, so the done text stays and a second run
                // cannot start from this button.
                btnOptimize.setText(getResources().getString(R.string.str_battery_optimizeDone));
                btnOptimize.setTextColor(Color.parseColor("#30d4e6"));
                btnOptimize.setBackgroundColor(Color.parseColor("#00000000"));
                TastyToast.makeText(getApplicationContext(), getResources().getString(R.string.str_battery_optimize_message), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                fbUtils.loadInterstitialAd();
                // Cleared last, so back stays blocked until the screen has been fully updated.
                isRuning = false;
            }
        },2000);
    }

    @Override
    protected void onDestroy() {

        // The empty catch covers unregisterReceiver throwing when the receiver is not registered.
        // For example, if the activity is destroyed during the optimize delay, the task returns
        // before it registers the receiver again.
        try {
            fbUtils.fbDestory();
            unregisterReceiver(broadcastReceiver);
        }catch (Exception e){
        }
        super.onDestroy();
    }
}
