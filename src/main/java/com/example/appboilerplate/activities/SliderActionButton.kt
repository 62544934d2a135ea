/*
 * Handles one button on the static wallpaper slider screen; actionType picks back, delete, like,
 * share or apply-options behaviour. The same type also picks the name passed to
 * ThrottledClickListener, and the click handling itself is in performAction. Like, share and apply
 * check CodecLogger's pro flag and send non-pro users to UpdatedSubscriptionActivity when the
 * content is locked. Sharing a remote wallpaper hands the work to ShareTask on the activity's
 * executor.
 */
package com.example.appboilerplate.activities

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity
import com.example.appboilerplate.model.SingleDoubleWallpaperModel
import com.example.appboilerplate.model.SingleWallpaperModel
import com.example.appboilerplate.utils.ThrottledClickListener
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.WallpaperManager2
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.wallpaper.R
import app.logging.CodecLogger
import app.logging.isProPurchased
import app.ui.binding.CacheIndexBinding
import analytics.AdsSdkHelper
import analytics.buildEventNameWithId
import ids.AppIdHelper

import java.util.concurrent.atomic.AtomicReference

/**
 * Action buttons for Slider Activity
 */
class SliderActionButton(
        val activity: StaticWallpaperSliderActivity,
        val actionType: Int
) : ThrottledClickListener(
        when (actionType) {
            /**
             * Names follow actionType: 1 is Delete, 2 Like, 3 Share, 4 Options, and 0 or any other
             * value is Back. performAction, though, sends 4 and any unlisted value such as 5 to
             * the apply branch, not to finish.
             */
            1 -> "Delete"
            2 -> "Like"
            3 -> "Share"
            4 -> "Options"
            else -> "Back"
        }
) {
    override fun performAction(v: View) {
        when (actionType) {
            0 -> {
                // Back and apply both raise the click count; delete, like and share do not.
                AdsHelper.incrementClickCount()
                activity.finish()
            }

            1 -> {
                AnalyticsLogger.getInstance().fireAnalyticsEvent(activity, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.toEventId(activity.screenType), AppsKitSDKEventType.BUTTON, "DELETE"))
                val binding = CacheIndexBinding.inflate(activity.layoutInflater)
                // The returned dialog is handed to the confirm button's listener below.
                val dialog: AlertDialog = AppsKitSDKUtils.showAlertDialog(activity, binding, false, binding.cachedKeys as View, null)
                (binding.evictor as TextView).setText(activity.getString(R.string.delete_main_title))
                (binding.newKeys as TextView).setText(activity.getString(R.string.delete_title))
                (binding.storage as TextView).setText(activity.getString(R.string.yes_text))
                (binding.cachedKeys as TextView).setText(activity.getString(R.string.no_text))
                val id = AppUtils.wallpaperKey(22)
                // The banner id comes from AppUtils.wallpaperKey(22), and the banner is shown
                // inside the dialog's keyIds container.
                AdsManager.getInstance().showBanner(activity, binding.keyIds as FrameLayout, id, false, 0, null)
                (binding.storage as View).setOnClickListener(ActionClickListener(2, activity, dialog))
            }

            2 -> {
                val model: SingleWallpaperModel? = activity.wallpaperModel
                // Without a model there is nothing to like, so the user gets a generic error
                // toast.
                if (model == null) {
                    AppsKitSDKUtils.makeToast(activity.getString(R.string.oops_something_went_wrong))
                } else {
                    // Only type 0 wallpapers can be liked without pro. Any other type sends
                    // non-pro users to the subscription screen and stops there.
                    if (model.type != 0) {
                        if (!CodecLogger.getDailyInstance().isProPurchased) {
                            activity.startActivity(Intent(activity, UpdatedSubscriptionActivity::class.java))
                            return
                        }
                    }
                    // A double wallpaper toggles its model in the "DOUBLE_LIKED_WALLPAPERS" list;
                    // a single one toggles by its path.
                    if (activity.isDoubleWallpaper) {
                        val manager = WallpaperManager2.getSharedInstance()
                        val doubleModel: SingleDoubleWallpaperModel? = activity.doubleWallpaperModel
                        WallpaperManager2.toggleWallpaper(doubleModel, "DOUBLE_LIKED_WALLPAPERS")
                    } else {
                        WallpaperManager2.toggleFavourite(activity.wallpaperModel.getPath())
                    }
                    // Runs after either toggle so the activity refreshes its like state.
                    activity.updateLikeState()
                }
            }

            3 -> {
                // Sharing is pro-only, whatever the wallpaper type.
                if (!CodecLogger.getDailyInstance().isProPurchased) {
                    activity.startActivity(Intent(activity, UpdatedSubscriptionActivity::class.java))
                } else {
                    AnalyticsLogger.getInstance().fireAnalyticsEvent(activity, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.toEventId(activity.screenType), AppsKitSDKEventType.BUTTON, "SHARE"))
                    // A local file is shared straight from its path; a remote wallpaper goes
                    // through ShareTask instead.
                    if (activity.isLocalFile) {
                        activity.shareWallpaper(activity.wallpaperModel.path)
                    } else {
                        // An empty AtomicReference is given to ShareTask together with type 1, and
                        // the loading view is made visible before the task is queued.
                        val bitmapReference = AtomicReference<Bitmap>()
                        activity.binding.loadingView.visibility = View.VISIBLE
                        val shareTask = ShareTask(activity, bitmapReference, 1)
                        activity.executor.execute(shareTask)
                    }
                }
            }

            else -> {
                AdsHelper.incrementClickCount()
                try {
                    // Type 0, a pro purchase or a recorded reward for this path each lead straight
                    // to showApplyOptions. For example, a type 1 wallpaper for a non-pro user with
                    // no reward posts DelayedRunnable(activity, 0) to the main looper, while a
                    // type 2 wallpaper in the same case opens the subscription screen.
                    if (activity.wallpaperModel.type != 0) {
                        if (!CodecLogger.getDailyInstance().isProPurchased) {
                            if (!WallpaperManager2.isAdRewarded(activity.wallpaperModel.getPath())) {
                                if (activity.wallpaperModel.type == 1) {
                                    Handler(Looper.getMainLooper()).post(DelayedRunnable(activity, 0))
                                    return
                                }
                                activity.startActivity(Intent(activity, UpdatedSubscriptionActivity::class.java))
                                return
                            }
                        }
                    }
                    activity.showApplyOptions()
                } catch (e: Exception) {
                    // Any exception from the checks or from showApplyOptions ends in a generic
                    // error toast instead of a crash.
                    AppsKitSDKUtils.makeToast(activity.getString(R.string.oops_something_went_wrong))
                }
            }

        }

    }
}
