/*
 * Acts on the activity's state at the moment run is called, not when the task was built. Action 0
 * opens the user bottom sheet. Action 1 turns the double wallpaper's lock-screen and home-screen
 * paths into full paths, stamps the wallpaper-set time, logs a button event and then starts a
 * background job with both paths. Action 2 opens the detail sheet for the current single
 * wallpaper, if there is one. Any other action hides the loading view and shows the exception
 * toast.
 */
package com.example.appboilerplate.activities;

import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleWallpaperModel;
import com.example.appboilerplate.utils.AppUtils;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;
import app.ads.adapter.PageTransformer;
import analytics.AdsSdkHelper;
import dialogs.ModalBottomSheet;
import ids.AppIdHelper;
import app.ui.BottomSheetFragment;
import android.view.View;

// Runs one of the slider screen's deferred actions, chosen by action.
public final class StaticWallpaperSliderTask implements Runnable {
    /**
     * 0, 1 and 2 select their own branches; any other value takes the error branch.
     */
    public final int action;
    public final StaticWallpaperSliderActivity activity;

    public StaticWallpaperSliderTask(StaticWallpaperSliderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        StaticWallpaperSliderActivity activity = this.activity;
        switch (action) {
            case 0:
                // Throws NullPointerException on a null activity before any sheet is shown.
                int i = StaticWallpaperSliderActivity.DEFAULT_MODE;
                activity.getClass();
                new ModalBottomSheet().show(activity.getSupportFragmentManager(), "UserModalBottomSheet");
                break;
            case 1:
                // Prefix each path with the base path unless it already contains it.
                SingleDoubleWallpaperModel singleDoubleWallpaperModel = activity.doubleWallpaperModel;
                singleDoubleWallpaperModel.getClass();
                PageTransformer.getStyle7().getClass();
                String basePath = PageTransformer.getBasePath();
                String lockPath = singleDoubleWallpaperModel.lockScreenWallpaperPath;
                // A path also counts as already full if it contains the literal folder name "4k HD
                // Wallpaper AI WallArt". With a base of "/b/" and a lock path of "a.jpg", the
                // result is "/b/a.jpg". A null path throws at contains.
                String lockWallPath = (lockPath.contains(basePath) || lockPath.contains("4k HD Wallpaper AI WallArt")) ? lockPath : PageTransformer.getStyle7().getBasePath() + lockPath;
                SingleDoubleWallpaperModel singleDoubleWallpaperModel2 = activity.doubleWallpaperModel;
                singleDoubleWallpaperModel2.getClass();
                PageTransformer.getStyle7().getClass();
                String basePath2 = PageTransformer.getBasePath();
                String homePath = singleDoubleWallpaperModel2.homeScreenWallpaperPath;
                String homeWallPath = (homePath.contains(basePath2) || homePath.contains("4k HD Wallpaper AI WallArt")) ? homePath : PageTransformer.getStyle7().getBasePath() + homePath;
                // The set-time stamp and the analytics event run on the calling thread before the
                // background job is queued, so both happen even if that job later fails.
                AppUtils.saveWallpaperSetTime();
                AnalyticsLogger.getInstance().fireAnalyticsEvent(activity, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(activity.screen), AppsKitSDKEventType.BUTTON, "SET_DOUBLE_WALLPAPER"));
                AppsKitSDKThreadHandler.getInstance().runOnBackground(new androidx.room.e(activity, lockWallPath, homeWallPath, 28));
                break;
            case 2:
                SingleWallpaperModel singleWallpaperModel = activity.wallpaperModel;
                if (singleWallpaperModel != null) {
                    // The second flag is true for any wallpaper type other than 0. Without a
                    // current wallpaper model nothing is shown.
                    BottomSheetFragment.newInstance(singleWallpaperModel.getPath(), activity.wallpaperModel.getType() != 0, activity.source).show(activity.getSupportFragmentManager(), "UserModalBottomSheet");
                    break;
                }
                break;
            default:
                // The fallback for every unrecognised action: it clears the loading state and
                // shows the exception_message string as a toast.
                activity.binding.loadingView.setVisibility(View.GONE);
                AppsKitSDKUtils.makeToast(activity.getString(R.string.exception_message));
                break;
        }
    }
}
