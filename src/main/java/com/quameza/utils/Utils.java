/*
 * Static helpers: a connectivity check, a parser that turns the catalog service's JSON text into
 * AppBean entries, a short toast, and the catalog's base addresses.
 */
package com.quameza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.quameza.bean.AppBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Query addresses for the catalog's two app-list actions, and Appicon is the base for icon
     * paths.
     */
    public static String christmasAppURL = "http://catalog.example/webservice.php/?action=getChristmasAppList";
    public static String OtherAppURL = "http://catalog.example/webservice.php/?action=getOtherAppList";
    public static String Appicon = "http://catalog.example/AppIcon/";
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself both available and connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }
    public static ArrayList<AppBean> parseWebsitejson(Context context, String jsonString) {

        ArrayList<AppBean> datalist = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = jsonObject.getJSONArray("Response");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject appJson = jsonArray.getJSONObject(i);
                AppBean appBean=new AppBean();
                // Every key read here is required, and a missing one throws and ends parsing at
                // that element.
                appBean.id = appJson.getString("id");
                appBean.tital = appJson.getString("app_title");
                appBean.description = appJson.getString("app_short_description");
                appBean.icon=appJson.getString("app_icon_url");
                appBean.pck = appJson.getString("app_package_name");
                datalist.add(appBean);

            }
        } catch (JSONException e) {
            // The error is swallowed and the list parsed so far is returned. For example, if the
            // third entry lacks app_icon_url, only the first two come back, and malformed
            // top-level JSON yields an empty list.
            e.printStackTrace();
        }
        return datalist;

    }
    public static void showToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }


}
