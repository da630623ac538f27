/*
 * Home-screen widget: its one button sends the "click" broadcast to MyWidgetIntentReceiver.
 */
package com.quameza.rambooster256gb;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.norviren.rambooster256gb.R;

/**
 * Builds one RemoteViews and applies it to every id in appWidgetIds with a single updateAppWidget
 * call, so each placed copy of the widget gets the same button.
 */
public class MyWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        Intent intent = new Intent(context, MyWidgetIntentReceiver.class).setAction("click");
        // Request code 0 with an intent of the same component and action matches the PendingIntent
        // from earlier updates, so repeated updates reuse it; FLAG_IMMUTABLE keeps whoever fires
        // it from adding to the intent.
        views.setOnClickPendingIntent(R.id.widgetButton,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
