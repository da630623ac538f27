/*
 * Shows available versus total RAM and runs a boost that kills other processes, then redraws the
 * memory figures two seconds later. onCreate binds the views, loads a banner and calls initData,
 * which reads total RAM from /proc/meminfo and available RAM from ActivityManager, fills the label
 * and progress ring, and stores values in Constants. Tapping boost sets isRuning and calls
 * performClean, which vibrates, calls cleanRAM, measures memory again and posts the delayed
 * update. intCount counts finished boosts and selects which toast appears. While isRuning is true,
 * back and the battery button show a wait toast.
 */
package com.quameza.rambooster256gb;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameza.utils.FbAdsUtils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.sdsmdg.tastytoast.TastyToast;
import com.norviren.rambooster256gb.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.List;

public class HomeActivity extends Activity{

    ActivityManager.MemoryInfo mi;
    /**
     * Static so that the static cleanRAM can use it. It is assigned in initData.
     */
    static ActivityManager activityManager;

    boolean isRuning = false;

    Vibrator vibrator;
    DecimalFormat dec;
    FbAdsUtils fbUtils;
    /**
     * Total RAM in MB from initData, the denominator of the percentage in performClean.
     */
    double totalRaminMB;
    /**
     * intCount is the number of completed boosts, incremented at the end of each delayed update.
     */
    int count = 1, intCount = 0;
    RandomAccessFile ram = null;
    /**
     * load first holds the raw meminfo line and is later reused for the available-memory text.
     */
    String load = null, strTotalRam = null;
    private SharedPreferences pref_editor;

    @Bind(R.id.txtBoost)
    TextView txtBoost;

    @Bind(R.id.tvAvalibe)
    TextView tvAvalibe;

    @Bind(R.id.txtPercentage2)
    TextView txtPercentage;

    @Bind(R.id.circulProgressbar)
    CircularProgressBar circulProgressbar;

    @Bind(R.id.imgBattery)
    ImageButton imgBattery;

    @Bind(R.id.imgSetting)
    ImageButton imgSetting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        ButterKnife.bind(this);

        fbUtils = new FbAdsUtils(this);
        fbUtils.loadBanner();
        initData();
    }

    @OnClick(R.id.txtBoost)
    public void onClickBoost() {
       isRuning = true;
        // A third tap finds intCount at 2: the first boost moves it from 0 to 1 and the second
        // from 1 to 2. From then on only the toast is shown, and isRuning is reset at once.
        if (intCount > 1) {
            isRuning = false;
            TastyToast.makeText(getApplicationContext(), getResources().getString(R.string.str_ram_alredy), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
        } else {
            // The boost text stays unclickable until the delayed update in performClean restores
            // it.
            txtBoost.setClickable(false);
            circulProgressbar.setProgress(0);
            txtBoost.setBackgroundResource(R.drawable.fab_shape_boosting);
            txtBoost.setText(getResources().getString(R.string.str_boosting));
            txtBoost.setTextColor(Color.parseColor("#30d4e6"));
            performClean();
        }
    }

    @OnClick(R.id.imgSetting)
    public void onClickSetting() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    @OnClick(R.id.imgBattery)
    public void onClickBattry() {
        if (isRuning) {
            TastyToast.makeText(getApplicationContext(), getResources().getString(R.string.please_wait), TastyToast.LENGTH_SHORT, TastyToast.WARNING);
        } else {
            startActivity(new Intent(HomeActivity.this, BatteryActivity.class));
        }
    }

    /**
     * Text for the memory figures uses two decimals, for example 3.63 followed by the GB string.
     */
    private void initData() {

        dec = new DecimalFormat("0.00");
        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
        mi = new ActivityManager.MemoryInfo();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        double totalMB = 0, totalGB = 0, avelibleMB = 0, avelibleGB = 0;


        try {
            // The first line of /proc/meminfo is the MemTotal entry in kB. For example, "MemTotal:
            // 3809284 kB" becomes "3809284" once the non-digits are removed.
            ram = new RandomAccessFile("/proc/meminfo", "r");
            load = ram.readLine();
            ram.close();
            load = load.replaceAll("[^0-9]", "");
            int totalKb = Integer.parseInt(load);

            Constants.memoryTotal = totalKb;
            totalRaminMB = totalKb / 1024.0;


            // Continuing the example, 3809284 kB gives 3720.0 MB and 3.63 GB.
            totalMB = totalKb / 1024.0;
            totalGB = totalKb / 1048576.0;


            // GB is used above 1 GB and MB above 1 MB; at or below 1 MB, strTotalRam is not
            // assigned.
            if (totalGB > 1) {
                strTotalRam = dec.format(totalGB).concat(getResources().getString(R.string.memoryGB));
            } else if (totalMB > 1) {
                strTotalRam = dec.format(totalMB).concat(getResources().getString(R.string.memoryMB));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        activityManager.getMemoryInfo(mi);
        long availableMemory = mi.availMem;  //currently available system memory in bytes

        // availMem is in bytes. For example, 2147483648 bytes gives 2048.0 MB and 2.0 GB.
        avelibleMB = availableMemory / 1024.0 / 1024.0;
        avelibleGB = availableMemory / 1048576.0 / 1024.0;

        if (avelibleGB > 1) {
            load = dec.format(avelibleGB).concat(getResources().getString(R.string.memoryGB));
        } else if (avelibleMB > 1) {
            load = dec.format(avelibleMB).concat(getResources().getString(R.string.memoryMB));
        }

        tvAvalibe.setText(getResources().getString(R.string.memeoryAvalibe) + load + " / " + strTotalRam);

        // Available as a percent of total. For example, 1860 MB of 3720 MB gives 50, shown as "50"
        // by the ###.## pattern.
        double percentage = 100 * avelibleMB / totalMB;
        float f = (float) percentage;
        circulProgressbar.setProgressWithAnimation(f);
        DecimalFormat df = new DecimalFormat("###.##");
        txtPercentage.setText(df.format(f) + getResources().getString(R.string.str_percentage));
        // Records available bytes as measured before any boost.
        Constants.preALong = mi.availMem;
    }

    /**
     * Static because it uses the static activityManager, which initData or, outside this screen,
     * the caller sets first.
     */
    public static void cleanRAM() {
        try {
            List<ActivityManager.RunningAppProcessInfo> runAppList = activityManager.getRunningAppProcesses();
            int listsize = runAppList.size();
            if (runAppList != null) {
                for (int i = 0; i < listsize; i++) {
                    // Skips this app's own process so the loop does not end the app.
                    if (runAppList.get(i).pid != android.os.Process.myPid()) {
                        android.os.Process.killProcess(runAppList.get(i).pid);
                        activityManager.killBackgroundProcesses(runAppList.get(i).processName);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop at that point, leaving the remaining processes
            // untouched.
            e.printStackTrace();
        }
    }

    public void performClean() {

        vibrator.vibrate(200);

        String strFinal = null;

        cleanRAM();

        // Memory is read again after cleanRAM so the figures show the state after the kills.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        // Converted to kB first, so the next two divisions give MB and GB. For example, 2147483648
        // bytes gives 2097152 kB, 2048.0 MB and 2.00 GB.
        long availableMemory = mi.availMem / 1024;

        double avelibleMB = availableMemory / 1024.0;
        double avelibleGB = availableMemory / 1048576.0;

        if (avelibleGB > 1) {
            strFinal = getResources().getString(R.string.memeoryAvalibe) + dec.format(avelibleGB).concat(getResources().getString(R.string.memoryGB)) + " / " + strTotalRam;
        } else if (avelibleMB > 1) {
            strFinal = getResources().getString(R.string.memeoryAvalibe) + dec.format(avelibleMB).concat(getResources().getString(R.string.memoryMB)) + " / " + strTotalRam;
        }

        // Compared with totalRaminMB from initData. For example, 2048 of 3720 MB gives about
        // 55.05.
        double percentage = 100 * avelibleMB / totalRaminMB;
        final float f = (float) percentage;

        // Copied into a final local so that the anonymous Runnable can read it.
        final String finalStrFinal = strFinal;
        // The figures are measured now but shown 2000 ms later on the thread that made the
        // Handler, the main thread when called from the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                // First boost: the toast reports the freed percentage.
                if (intCount == 0) {
                    txtBoost.setClickable(true);
                    circulProgressbar.setProgressWithAnimation(f);
                    tvAvalibe.setText(finalStrFinal);
                    txtBoost.setBackgroundResource(R.drawable.fab_shape_boost);
                    txtBoost.setText(getResources().getString(R.string.str_boost));
                    txtBoost.setTextColor(Color.parseColor("#646464"));
                    DecimalFormat df = new DecimalFormat("###.##");
                    txtPercentage.setText(df.format(f) + getResources().getString(R.string.str_percentage));
                    TastyToast.makeText(getApplicationContext(), getResources().getString(R.string.memeoryCleaned1) + df.format(f) + "%" + getResources().getString(R.string.memeoryCleaned2), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                }


                // Second boost: the same screen update, with the already-boosted toast.
                // onClickBoost stops later boosts before they reach this code.
                if (intCount == 1) {
                    txtBoost.setClickable(true);
                    circulProgressbar.setProgressWithAnimation(f);
                    tvAvalibe.setText(finalStrFinal);
                    txtBoost.setBackgroundResource(R.drawable.fab_shape_boost);
                    txtBoost.setText(getResources().getString(R.string.str_boost));
                    txtBoost.setTextColor(Color.parseColor("#646464"));
                    DecimalFormat df = new DecimalFormat("###.##");
                    txtPercentage.setText(df.format(f) + getResources().getString(R.string.str_percentage));
                    TastyToast.makeText(getApplicationContext(), getResources().getString(R.string.str_ram_alredy), TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                }

                fbUtils.loadInterstitialAd();
                // Incremented after the branches, so each run sees the count of boosts done before
                // it.
                intCount++;
                isRuning = false;
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad helper before the activity is torn down.
        fbUtils.fbDestory();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        if (isRuning){
            TastyToast.makeText(getApplicationContext(), getResources().getString(R.string.please_wait), TastyToast.LENGTH_SHORT, TastyToast.WARNING);
        }else {
            // finish is called before the default back handling, so the activity closes either
            // way.
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }


}
