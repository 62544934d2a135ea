/*
 * Home-screen widget provider that records in default shared preferences whether any instance
 * exists, and on each update wires the widget image to a broadcast back to this provider, which
 * shows a short toast on receipt.
 */
package com.example.appboilerplate.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dorberia.wallpaper.R;

public class WallpapersWidget extends AppWidgetProvider {
    private static final String CLICK_TAG = "CLICK_TAG";

    @Override
    public final void onDisabled(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        // onEnabled and onDisabled fire for the first instance added and the last removed, so this
        // flag covers all instances together.
        editor.putBoolean("WIDGET_ACTIVE", false);
        editor.commit();
        super.onDisabled(context);
    }

    @Override
    public final void onEnabled(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.putBoolean("WIDGET_ACTIVE", true);
        editor.commit();
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class routes the standard widget broadcasts to onUpdate, onEnabled and the
        // rest; the click action passes through to the check below.
        super.onReceive(context, intent);

        if (CLICK_TAG.equals(intent.getAction())) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wallpapers_widget);

            // Click
            Intent myIntent = new Intent(context, getClass());
            // The explicit component plus this action is what onReceive matches to recognize a
            // click.
            myIntent.setAction(CLICK_TAG);
            // Request code 0 and an identical intent give every widget instance the same
            // PendingIntent.
            views.setOnClickPendingIntent(
                    R.id.update_wallpaper_image,
                    PendingIntent.getBroadcast(
                            context,
                            0,
                            myIntent,
                            PendingIntent.FLAG_IMMUTABLE
                    )
            );
            // RemoteViews calls the named setter on the view with this id inside the host process.
            views.setInt(R.id.background, "setBackgroundColor", ContextCompat.getColor(context, R.color.transparent));
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
