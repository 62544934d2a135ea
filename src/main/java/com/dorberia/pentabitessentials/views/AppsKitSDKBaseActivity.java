/*
 * A shared base activity that wires ad SDK start-up, usage counters, connectivity feedback and
 * optional Play in-app updates into every subclass through lifecycle callbacks. onCreate starts
 * any uninitialized ad SDKs, schedules a one-time delayed ad task, counts sessions and days, and
 * shows the dev or test mode dialog once. It also logs a screen event and starts the update check.
 * One-time steps are guarded by flags on the shared FirebaseConfig singleton, so later activities
 * skip them while those flags stay set. onResume subscribes internetObserver to
 * FirebaseConfig.internetAvailable, and each change runs handleInternetConnectivity. That method
 * shows a top banner dialog while offline and, on reconnect, dismisses it and shows a snack bar.
 */
package com.dorberia.pentabitessentials.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import analytics.AdsSdkHelper;

import app.ui.binding.SwitchableLayoutBinding;

import com.ironsource.mediationsdk.IronSource;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.example.appboilerplate.utils.NoSwipeBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.dorberia.wallpaper.R;

import connectivity.ConnectivitySnackBar;

import listeners.IronSourceInterstitialListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import prefs.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The {@code AppsKitSDKBaseActivity} serves as the foundational class for Activities
 * within the app, offering a standardized structure for ad management, analytics tracking,
 * internet connectivity monitoring, and user interface enhancements.
 * <p>
 * By extending this class, developers can leverage built-in support for advertising,
 * analytics logging, and consistent screen management, streamlining the development
 * process while ensuring a cohesive user experience.
 */
@Keep
public abstract class AppsKitSDKBaseActivity extends AppCompatActivity {

    /**
     * When false, handleInternetConnectivity reports a connected state to
     * onInternetConnectivityChange and never shows the offline dialog or the reconnect snack bar;
     * toggled through showInternetConnectivity.
     */
    boolean isManageInternetConnectivity = true;
    /**
     * Registered in internetCheck with this activity as lifecycle owner and removed in onDestroy;
     * every emitted value goes straight to handleInternetConnectivity.
     */
    protected Observer<Boolean> internetObserver = isConnected -> {
        handleInternetConnectivity(isConnected);
    };
    /**
     * Shared by both update flows; onActivityResult re-checks for updates only when a result
     * carries this code.
     */
    private static final int MY_REQUEST_CODE = 11001;
    /**
     * Filled once in onCreate from setScreenNameAndId; while null, sendAKSEvent logs an error
     * instead of firing an event.
     */
    private Pair<Integer, String> screenNameAndId;
    /**
     * The offline dialog; non-null means it is showing, which both prevents a second copy and
     * marks that a reconnect snack bar is due.
     */
    private AlertDialog dialog;
    private AppUpdateManager appUpdateManager;
    /**
     * Captured from enableAppAutoUpdate in onCreate; appUpdateManager is only created when this is
     * true, so every update path checks it first.
     */
    private boolean isAutoUpdateEnabled = false;
    /**
     * Holds the dev or test mode dialog so onPause can dismiss it.
     */
    private AlertDialog devModeDialog;

    @Keep
    public View getSnackBarView() {
        // Subclasses override this to supply a view inside their layout; the reconnect snack bar
        // climbs from it to find a parent, and null skips the snack bar entirely.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsManager adsManager = AdsManager.getInstance();
        // If any one of the three SDK flags is still false, initialization runs again, so this
        // repeats on every activity creation until all three report initialized.
        if (!adsManager.heliumInitialized || !adsManager.ironSourceInitialized || !adsManager.maxInitialized) {
            AdsManager.getInstance().initializeSdks();
        }

        // The flag is set before posting, so only the first activity created schedules the task,
        // which runs on the main thread one second later with the ads manager instance.
        if (!FirebaseConfig.getInstance().delayedAdLoadScheduled) {
            FirebaseConfig.getInstance().delayedAdLoadScheduled = true;
            AdsManager scheduledAdsManager = AdsManager.getInstance();
            new Handler(Looper.getMainLooper()).postDelayed(new com.facebook.appevents.cloudbridge.b_2(scheduledAdsManager, 15), 1000L);
        }
        // Counted once while the singleton flag stays set; SESSION_COUNT defaults to 0, so the
        // first session stores 1.
        if (!FirebaseConfig.getInstance().sessionCounted) {
            FirebaseConfig.getInstance().sessionCounted = true;
            int sessionCount = AppPreferences.getInt(0, "SESSION_COUNT");
            AppPreferences.putInt(sessionCount + 1, "SESSION_COUNT");
            // FIRST_DAY holds the first run's date as yyyy-MM-dd. When it is absent or empty,
            // today's date is saved and DAY_COUNT is left untouched. Otherwise DAY_COUNT is the
            // helper's day difference plus one, so a difference of 2 stores 3.
            String callCount = AppPreferences.getString("FIRST_DAY", "");
            if (callCount == null || callCount.isEmpty()) {
                Calendar todayStart = Calendar.getInstance();
                todayStart.set(Calendar.HOUR_OF_DAY, 0);
                todayStart.set(Calendar.MINUTE, 0);
                todayStart.set(Calendar.SECOND, 0);
                todayStart.set(Calendar.MILLISECOND, 0);

                // Save today's date
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                AppPreferences.putString("FIRST_DAY", sdf.format(todayStart.getTime()));

            } else {
                int day = AppsKitSDKUtils.calculateDaysFromToday(callCount);
                AppPreferences.putInt(day + 1, "DAY_COUNT");
            }
        }
        // Dev mode takes precedence over test mode, and showSimpleDialog sets modeDialogShown so
        // neither dialog appears again while that flag stays set.
        if (FirebaseConfig.getInstance().devMode && !FirebaseConfig.getInstance().modeDialogShown) {
            showSimpleDialog(this, "Dev Mode", "You are in Dev Mode");
        } else if (FirebaseConfig.getInstance().testMode && !FirebaseConfig.getInstance().modeDialogShown) {
            showSimpleDialog(this, "Test Mode", "You are in Test Mode");
        }
        // Must run before the screen event below, since sendAKSEvent reads the stored pair.
        screenNameAndId = setScreenNameAndId();
        isAutoUpdateEnabled = enableAppAutoUpdate();
        if (screenNameAndId != null) {
            sendAKSEvent(AppsKitSDKEventType.SCREEN, screenNameAndId.second);
        }
        if (isAutoUpdateEnabled) {
            // The manager is created only here, after the enable check, so any later update call
            // assumes auto update was enabled.
            appUpdateManager = com.bumptech.glide.d_2.m(this);
            checkForUpdates();
        }
    }

    private void checkForUpdates() {
        // Only success is handled; a failed lookup leaves the app running without an update
        // prompt.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::startImmediateUpdate);
    }

    /**
     * Static bridge that lets AppsKitSDKUpdateSuccessListener with action 0 reach the private
     * start method.
     */
    public static void deliverUpdateInfoForStart(AppsKitSDKBaseActivity activity, AppUpdateInfo appUpdateInfo) {
        activity.startImmediateUpdate(appUpdateInfo);
    }

    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        // Both conditions must hold; a flexible-only or unavailable update does nothing.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                AppUpdateOptions.Builder optionsBuilder = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE);
                optionsBuilder.setAllowAssetPackDeletion(true);
                AppUpdateOptions options = optionsBuilder.build();
                // The flow's outcome returns through onActivityResult under MY_REQUEST_CODE.
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        this,
                        options,
                        MY_REQUEST_CODE
                );
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the observe call in internetCheck so the observer does not outlive the
        // activity.
        FirebaseConfig.getInstance().internetAvailable.removeObserver(internetObserver);
        // Dismissing here keeps the offline dialog's window from outliving the activity; clearing
        // the field resets the shown state.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isAutoUpdateEnabled) {
            if (requestCode == MY_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    // A successful result re-runs the check, so another immediate update is
                    // offered if one is available; cancelled or failed results end the flow.
                    checkForUpdates();
                }
            }
        }
    }

    @Keep
    public void showInternetConnectivity(boolean flag) {
        isManageInternetConnectivity = flag;
    }

    @Keep
    public void internetCheck() {
        // Called on every onResume; LiveData ignores a repeat registration of the same observer
        // with the same owner, and it delivers the latest value once the owner is active.
        FirebaseConfig.getInstance().internetAvailable.observe(this, internetObserver);
    }

    /**
     * @return returns and placeholder for the current class object
     */
    public String getPlaceholder() {
        // Calls setScreenNameAndId again rather than reading the stored field, so overrides should
        // return the same pair on every call.
        return AppsKitSDKUtils.createAdKeyFromScreenId(setScreenNameAndId());
    }

    /**
     * Ask for the screen name and id if desired, It is used for creating the placeholder and logging events
     *
     * @return if screen name and id is required provide otherwise return null
     */
    public Pair<Integer, String> setScreenNameAndId() {
        return null;
    }

    public boolean enableAppAutoUpdate() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        FirebaseConfig firebaseConfig = FirebaseConfig.getInstance();
        // The shared config is initialized here only when its application is still unset.
        if (firebaseConfig.application == null) {
            firebaseConfig.initialize(this, getApplication());
        }
        // Paired with IronSource.onPause in onPause.
        IronSource.onResume(this);
        internetCheck();
        if (isAutoUpdateEnabled) {
            // Unlike onCreate, this path only resumes a developer-triggered update that is already
            // in progress.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::resumeInProgressUpdate);
        }
    }

    /**
     * Static bridge that lets AppsKitSDKUpdateSuccessListener with a non-zero action reach the
     * private resume method.
     */
    public static void deliverUpdateInfoForResume(AppsKitSDKBaseActivity activity, AppUpdateInfo appUpdateInfo) {
        activity.resumeInProgressUpdate(appUpdateInfo);
    }

    private void resumeInProgressUpdate(AppUpdateInfo appUpdateInfo) {
        // Any other availability state, including a newly available update, is ignored here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        MY_REQUEST_CODE
                );
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
    public void sendAKSEvent(AppsKitSDKEventType eventType, String feature) {
        if (screenNameAndId != null) {
            // The event name combines the numeric screen id with the event type and feature text.
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(screenNameAndId.first, eventType, feature));
        } else {
            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "Cannot send event screen id not found");
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
        try {
            // Dismissing on pause keeps the mode dialog from outliving the visible activity; any
            // failure is only logged.
            if (devModeDialog != null) {
                devModeDialog.dismiss();
                devModeDialog = null;
            }
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Splash Dialog error : ", e,
                    AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }
    }



    @Keep
    public void onFeaturePromotionClicked(String moduleName) {
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "Feature Promotion Clicked : " + moduleName);
    }

    @Keep
    public void restrictPortraitOnly() {
        // Only Android 8.0 (API 26) is excluded, so the activity is not locked to portrait on that
        // version.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Keep
    public void onInternetConnectivityChange(Boolean connectivityState) {
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "Internet Connectivity Changed : " + connectivityState);
    }

    /** Lets an observer outside this class report a connectivity change to activity. */
    public static void onInternetConnectivityResult(AppsKitSDKBaseActivity activity, Boolean isConnected) {
        activity.handleInternetConnectivity(isConnected);
    }

    private void handleInternetConnectivity(Boolean isConnected) {
        // With management off, subclasses always see a connected state, whatever the actual value.
        if (!isManageInternetConnectivity) {
            onInternetConnectivityChange(true);
            return;
        }
        // The subclass hook gets the real state before any dialog or snack bar work.
        onInternetConnectivityChange(isConnected);

        // Boolean.FALSE.equals sends a null value to the connected branch rather than throwing.
        if (Boolean.FALSE.equals(isConnected)) {
            // Repeated offline values while the dialog is up do nothing.
            if (dialog == null) {
                View rootView = getLayoutInflater().inflate(R.layout.internet_connectivity_dialog, null, false);
                if (rootView == null) {
                    throw new NullPointerException("rootView");
                }
                ConstraintLayout internetView = (ConstraintLayout) rootView;

                // If the helper returns null, the field stays null and the next offline value
                // retries.
                dialog = AppsKitSDKUtils.showDialog(AppsKitSDKBaseActivity.this, new SwitchableLayoutBinding(internetView), false, null, null);
                if (dialog == null) return;

                try {
                    Window w = dialog.getWindow();
                    // With no window the dialog is kept as is, without the banner styling.
                    if (w == null) return;
                    WindowManager.LayoutParams wlp = w.getAttributes();
                    // Full width, content height, top gravity and no dimming make the dialog a
                    // banner across the top that leaves the rest of the screen undarkened.
                    w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    wlp.gravity = Gravity.TOP;
                    wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    w.setAttributes(wlp);
                } catch (Exception e) {
                    com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Exception in showing internet Dialog : ", e,
                            AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
                }


            }
        } else {
            // The snack bar only follows an actual offline-to-online change; an online value while
            // no dialog is showing does nothing.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
                if (getSnackBarView() != null) {
                    View snackBarView = getSnackBarView();
                    int color = ContextCompat.getColor(this, R.color.internet_available_color);
                    View content = LayoutInflater.from(snackBarView.getContext())
                            .inflate(R.layout.internet_connectivity_available_layout, null);
                    IronSourceInterstitialListener contentCallback = new IronSourceInterstitialListener(2);

                    // Walk up the hierarchy to find a parent the snack bar can attach to
                    ViewGroup parentGroup = null;
                    // Stops at the first CoordinatorLayout or at the FrameLayout with id
                    // android.R.id.content. Any other FrameLayout met on the way becomes the
                    // fallback parent while climbing continues to the root.
                    do {
                        if (snackBarView instanceof CoordinatorLayout) {
                            parentGroup = (ViewGroup) snackBarView;
                            break;
                        }
                        if (snackBarView instanceof FrameLayout) {
                            if (snackBarView.getId() == android.R.id.content) {
                                parentGroup = (ViewGroup) snackBarView;
                                break;
                            }
                            parentGroup = (ViewGroup) snackBarView;
                        }
                        ViewParent parent = snackBarView.getParent();
                        if (parent instanceof View) {
                            snackBarView = (View) parent;
                        } else {
                            snackBarView = null;
                        }
                    } while (snackBarView != null);

                    BaseTransientBottomBar<?> snackBar = new ConnectivitySnackBar(parentGroup.getContext(), parentGroup, content, contentCallback);
                    snackBar.getView().setBackgroundColor(color);
                    snackBar.setBehavior(new NoSwipeBehavior());
                    // -1 equals BaseTransientBottomBar.LENGTH_SHORT, so the reconnect message
                    // hides on its own.
                    snackBar.setDuration(-1);
                    snackBar.show();
                }

            }
        }
    }

    /**
     * Static bridge used by AppsKitSDKDialogOkListener; the button id is ignored and the dialog is
     * always dismissed.
     */
    public static void dismissSimpleDialog(DialogInterface dialog, int id) {
        closeDialog(dialog, id);
    }

    private static void closeDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void showSimpleDialog(Context context, String title, String message) {
        // The flag is set before showing, so a second activity created meanwhile does not open
        // another copy.
        FirebaseConfig.getInstance().modeDialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(message);
        builder.setPositiveButton("Ok", new AppsKitSDKDialogOkListener());
        // Kept in devModeDialog so onPause can dismiss it.
        devModeDialog = builder.create();
        devModeDialog.show();

    }
}
