/*
 * Handles clicks on the auto-change options, with the behaviour picked by an action index fixed at
 * construction. Actions 0 to 2 store an interval in hours on the owning ConfirmTypeFragment and
 * highlight that option. Action 3 closes the screen and turns the activity's auto-change switch
 * off, and any index outside 0 to 4 just goes back. Action 4 needs a chosen screen: it saves the
 * auto-change preferences, enables WallpaperReceiver, applies the first favourite, may ask the
 * launcher to pin the widget and schedules a repeating alarm at the chosen interval.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import listeners.ConfirmTypeListener;
import com.example.appboilerplate.activities.MainActivity;
import com.example.appboilerplate.services.WallpaperReceiver;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.example.appboilerplate.utils.WallpaperTarget;
import com.example.appboilerplate.widgets.WallpapersWidget;
import com.dorberia.wallpaper.R;

import java.util.Calendar;

/**
 * Click listener for the auto-change options; the action index selects what a click does.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 4 have their own cases and every other value acts as
     * back.
     */
    public final int action;
    /**
     * The fragment whose selectedInterval, screen, binding and listener the actions read and
     * write.
     */
    public final ConfirmTypeFragment owner;

    public SettingsClickListener(ConfirmTypeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: { // Interval 1 hour
                ConfirmTypeFragment f = owner;
                // 1, 24 and 168 are hours; the confirm action turns the stored value into
                // milliseconds for the alarm.
                f.selectedInterval = 1;
                f.setSelectedInterval((android.widget.TextView) f.binding.hourly);
                break;
            }
            case 1: { // Interval 24 hours
                ConfirmTypeFragment f = owner;
                f.selectedInterval = 24;
                f.setSelectedInterval((android.widget.TextView) f.binding.daily);
                break;
            }
            case 2: { // Interval 7 days
                ConfirmTypeFragment f = owner;
                f.selectedInterval = 168;
                f.setSelectedInterval((android.widget.TextView) f.binding.weekly);
                break;
            }
            case 3: { // Close/Cancel
                // owner.listener must be a MainActivity or this cast throws ClassCastException;
                // the confirm action makes the same cast.
                MainActivity activity = (MainActivity) owner.listener;
                activity.onBackPressed();
                // Unchecking after closing leaves the switch off, because auto-change was not
                // confirmed.
                activity.binding.autoChangeSwitch.setChecked(false);
                break;
            }
            case 4: { // Confirm
                ConfirmTypeFragment f = owner;
                WallpaperTarget screen = f.screen;
                // Without a chosen screen, nothing is saved or scheduled and only a toast asks for
                // a selection.
                if (screen != null) {
                    ConfirmTypeListener listener = f.listener;
                    int interval = f.selectedInterval;
                    MainActivity activity = (MainActivity) listener;
                    activity.autoChangeEnabled = true;

                    activity.getApplicationContext();
                    WallpaperManager2.getInstance();
                    // Stores IS_FAVOURITE as true, AUTO_CHANGE_NUMBER as 1 and AUTO_CHANGE_TYPE as
                    // the chosen screen's value.
                    PreferenceStore.getAppInstance().saveBoolean("IS_FAVOURITE", true);
                    activity.getApplicationContext();
                    WallpaperManager2.getInstance();
                    PreferenceStore.getAppInstance().saveInt(1, "AUTO_CHANGE_NUMBER");
                    activity.getApplicationContext();
                    WallpaperManager2.getInstance();
                    PreferenceStore.getAppInstance().saveInt(screen.value, "AUTO_CHANGE_TYPE");

                    // Enable the wallpaper receiver
                    ComponentName receiver = new ComponentName(activity, WallpaperReceiver.class);
                    PackageManager pm = activity.getPackageManager();
                    // DONT_KILL_APP changes the receiver's enabled state without stopping the
                    // running app.
                    pm.setComponentEnabledSetting(
                            receiver,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                    );

                    // Apply the first favourite wallpaper
                    activity.getApplicationContext();
                    WallpaperManager2.getInstance();
                    // Needs at least one favourite; on an empty list get(0) throws
                    // IndexOutOfBoundsException.
                    String selectedImage = (String) WallpaperManager2.getFavouriteWallpapers().get(0);
                    activity.refreshUi();
                    activity.setWallpaper(screen, selectedImage);

                    activity.refreshUi();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity.getApplication());
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                            new ComponentName(activity.getApplication(), WallpapersWidget.class)
                    );

                    // Check if any of this app's widgets is already placed on the home screen
                    if (appWidgetIds == null || appWidgetIds.length == 0) {
                        AppWidgetManager mAppWidgetManager = activity.getSystemService(AppWidgetManager.class);
                        ComponentName myProvider = new ComponentName(activity, WallpapersWidget.class);

                        if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                            Intent pinnedWidgetCallbackIntent = new Intent(activity, WallpapersWidget.class);

                            PendingIntent successCallback = null;
                            // From Android 12 (S) on, a PendingIntent must state its mutability
                            // explicitly, hence the version check here and for the alarm below.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                successCallback = PendingIntent.getBroadcast(activity, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                successCallback = PendingIntent.getBroadcast(activity, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_MUTABLE);
                            }

                            // successCallback is broadcast to WallpapersWidget once the widget has
                            // been pinned.
                            mAppWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
                        }
                    }


                    Calendar currentDate = Calendar.getInstance();
                    currentDate.setTimeInMillis(System.currentTimeMillis());
                    // The first alarm fires one hour from now, whatever interval was chosen.
                    currentDate.add(Calendar.HOUR, 1);
                    // The same request code and intent give a matching PendingIntent on every
                    // confirm, so AlarmManager replaces the earlier alarm instead of adding a
                    // second one.
                    int REQUEST_CODE = 0;
                    Intent intent = new Intent(activity, WallpaperReceiver.class);
                    PendingIntent alarmIntent = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        alarmIntent = PendingIntent.getBroadcast(activity, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        alarmIntent = PendingIntent.getBroadcast(activity, REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE);
                    }
                    // Adding the alarm with interval
                    AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    // The repeat is hours × 3600 × 1000 ms, e.g. 24 gives 86,400,000 and 168 gives
                    // 604,800,000. The long cast keeps larger intervals from overflowing int.
                    // Inexact repeating lets the system batch deliveries, and RTC_WAKEUP wakes the
                    // device.
                    am.setInexactRepeating(AlarmManager.RTC_WAKEUP, currentDate.getTimeInMillis(), 1000L * ((long) interval * 3600), alarmIntent);
                } else {
                    Toast.makeText(f.requireContext(), f.getString(R.string.selection_option_request), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: { // Back button on fragment
                // Any other action index, such as the fragment's own back button, only pops back.
                owner.requireActivity().onBackPressed();
                break;
            }
        }
    }
}
