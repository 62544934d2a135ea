/*
 * Routes one View.OnClickListener implementation to many unrelated click actions. The constructor
 * stores an integer selector plus two untyped objects, and onClick switches on that selector,
 * casting target and payload to the types that branch expects. The branches cover rating-dialog
 * buttons on three screens, deleting a saved wallpaper, opening the app's system settings page,
 * forwarding sticker, filter and wallpaper list clicks, and several AI-screen dialog buttons. The
 * casts are not checked until a click, so a selector paired with objects of the wrong types fails
 * with ClassCastException only when the view is tapped. Most dialog branches dismiss the
 * AlertDialog passed as payload after acting.
 */
package com.example.appboilerplate.activities

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity
import com.example.appboilerplate.ai_module.AIBackgroundRemover
import com.example.appboilerplate.ai_module.AIStickerActivity
import com.example.appboilerplate.ai_module.AIWaterMarkActivity
import com.example.appboilerplate.ai_module.AiMainActivity
import com.example.appboilerplate.ai_module.MainAI2Activity
import com.example.appboilerplate.ai_module.ResultActivity
import com.example.appboilerplate.model.IconItemModel
import com.example.appboilerplate.model.WallpaperModel
import com.example.appboilerplate.utils.PreferenceStore
import com.example.appboilerplate.utils.WallpaperMakerHelper
import com.example.appboilerplate.utils.MediaScanNotifier
import com.inmobi.media.D7
import com.inmobi.media.d8_2
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import com.unity3d.scar.adapter.common.h_2
import app.wallpaper.ui.FavouriteViewHolder
import app.wallpaper.ui.ImageFilter
import app.wallpaper.ui.StickerListAdapter
import app.wallpaper.ui.WallpaperAdapter
import analytics.AdsSdkHelper
import app.ai.listeners.BackgroundRemoverListener
import dialogs.PermissionDialog
import listeners.ItemClickListener
import ids.AppIdHelper as ScreenIds
import viewmodel.WallpaperViewModel
import java.io.File

/**
 * Click listener shared by several screens; [type] selects the action,
 * [target] and [payload] are the objects that action works on.
 */
class ActionClickListener : View.OnClickListener {
    /**
     * Selector for the branch taken in onClick. Values 0 to 13 have their own branches, and any
     * other value falls to the branch that dismisses a PermissionDialog.
     */
    val type: Int
    /**
     * The object the chosen action works on, usually an activity, adapter or dialog, cast to a
     * concrete type inside each branch.
     */
    val target: Any
    /**
     * The second object for the action, often the AlertDialog to dismiss afterwards, or a view
     * holder that supplies the clicked position.
     */
    val payload: Any

    /**
     * General constructor: nothing checks here that target and payload match what the branch for
     * type will cast them to.
     */
    constructor(type: Int, target: Any, payload: Any) {
        this.type = type
        this.target = target
        this.payload = payload
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val homeActivity = target as HomeActivity
                run {
                    // Written on both outcomes below, so the prompt counts as answered whether or
                    // not the user is sent to the store.
                    PreferenceStore.getAppInstance().saveBoolean("IS_RATING_ASKED", true)
                    // Only a rating above 4 goes to the store. For example, 5 opens the rate-us
                    // action and logs RATE_ON_GOOGLE_PLAY, while 4 logs RATE_LESS_THAN_4 and shows
                    // a thank-you toast instead.
                    if (homeActivity.rating > 4) {
                        AppsKitSDKUtils.actionOnRateUs(homeActivity)
                        AnalyticsLogger.getInstance()
                            .fireAnalyticsEvent(
                                homeActivity,
                                AdsSdkHelper.getDefaultInstance().let {
                                    // The event name combines the activity's screen id, the
                                    // dialog-button event type and the outcome label, so each
                                    // screen's rating answers are logged separately.
                                    AdsSdkHelper.buildEventNameWithId(
                                        ScreenIds.idOf(homeActivity.screenId),
                                        AppsKitSDKEventType.DIALOG_BTN,
                                        "RATE_ON_GOOGLE_PLAY"
                                    )
                                }
                            )
                    } else {
                        AnalyticsLogger.getInstance()
                            .fireAnalyticsEvent(
                                homeActivity,
                                AdsSdkHelper.getDefaultInstance().let {
                                    AdsSdkHelper.buildEventNameWithId(
                                        ScreenIds.idOf(homeActivity.screenId),
                                        AppsKitSDKEventType.DIALOG_BTN,
                                        "RATE_LESS_THAN_4"
                                    )
                                }
                            )
                        AppsKitSDKUtils.makeToast(homeActivity.getString(R.string.thanks_you_for_rating_us))
                    }
                    (payload as AlertDialog).dismiss()
                    null
                }
            }

            // Same rating flow as branch 0, for the drawer-based home screen.
            1 -> {
                val homeDrawersActivity = target as HomeDrawersActivity
                run {
                    PreferenceStore.getAppInstance()
                        .saveBoolean("IS_RATING_ASKED", true)
                    if (homeDrawersActivity.rating > 4) {
                        AppsKitSDKUtils.actionOnRateUs(homeDrawersActivity)
                        AnalyticsLogger.getInstance()
                            .fireAnalyticsEvent(
                                homeDrawersActivity,
                                AdsSdkHelper.getDefaultInstance().let {
                                    AdsSdkHelper.buildEventNameWithId(
                                        ScreenIds.idOf(homeDrawersActivity.screenId),
                                        AppsKitSDKEventType.DIALOG_BTN,
                                        "RATE_ON_GOOGLE_PLAY"
                                    )
                                }
                            )
                    } else {
                        AnalyticsLogger.getInstance()
                            .fireAnalyticsEvent(
                                homeDrawersActivity,
                                AdsSdkHelper.getDefaultInstance().let {
                                    AdsSdkHelper.buildEventNameWithId(
                                        ScreenIds.idOf(homeDrawersActivity.screenId),
                                        AppsKitSDKEventType.DIALOG_BTN,
                                        "RATE_LESS_THAN_4"
                                    )
                                }
                            )
                        AppsKitSDKUtils.makeToast(homeDrawersActivity.getString(R.string.thanks_you_for_rating_us))
                    }
                    (payload as AlertDialog).dismiss()
                    null
                }
            }
            2 -> {
                val wallpaperSliderActivity: StaticWallpaperSliderActivity =
                    target as StaticWallpaperSliderActivity
                // Deletes the file at the slider's current image path. Success notifies the media
                // scanner of the removed file, shows a toast and leaves the screen, a false result
                // from delete only shows an error toast, and any exception shows a third message.
                // The dialog is dismissed after all three outcomes.
                try {
                    val imageToDelete: String = wallpaperSliderActivity.imageSource.currentPath()
                    val file = File(imageToDelete)
                    if (file.delete()) {
                        MediaScanNotifier(wallpaperSliderActivity, file)
                        AppsKitSDKUtils.makeToast(
                            wallpaperSliderActivity.getString(R.string.deleted_successfully)
                        )
                        wallpaperSliderActivity.onBackPressed()
                    } else {
                        AppsKitSDKUtils.makeToast(
                            wallpaperSliderActivity.getString(R.string.oops_something_when_wrong)
                        )
                    }
                } catch (e: java.lang.Exception) {
                    AppsKitSDKUtils.makeToast(
                        wallpaperSliderActivity.getString(R.string.cannot_delete_at_the_moment)
                    )
                }
                (payload as AlertDialog).dismiss()
            }
            3 -> {
                (target as androidx.appcompat.app.AlertDialog).dismiss()
                // Opens the system app-details page for this app; Uri.fromParts builds a package
                // URI from the activity's package name.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                (payload as WallpaperMakerHelper).activity.let {
                    intent.data = Uri.fromParts("package", it.packageName, null)
                    it.startActivity(intent)
                }
            }
            4 -> {
                // Hands the stored target, payload and clicked view unchanged to the static a
                // method of d8_2.
                d8_2.a(target as d8_2, payload as D7, view)
            }
            // Passes the clicked icon model's item to the filter's listener, which must be an
            // ItemClickListener.
            5 -> {
                ((target as ImageFilter).listener as ItemClickListener).onItemClick(
                    (payload as IconItemModel).item)
            }
            6 -> {
                val adapter = target as StickerListAdapter
                // absoluteAdapterPosition is the holder's position in the whole adapter. The same
                // index then sets the pager page, the list scroll and the sticker adapter's
                // selection, so all three stay in step.
                val index =
                    (payload as FavouriteViewHolder).absoluteAdapterPosition
                val fragment = adapter.stickerSheetFragment
                (fragment.binding.viewPager as ViewPager2).
                setCurrentItem(index)
                (fragment.binding.recyclerView as RecyclerView).
                scrollToPosition(index)
                fragment.stickerAdapter.selectItem(index)
            }
            7 -> {
                val wallpaperAdapter = this.target as WallpaperAdapter
                // Counts the click for the ad helper before the selection changes.
                AdsHelper.incrementClickCount()
                val clickedPos =
                    (payload as FavouriteViewHolder).adapterPosition
                val viewModel: WallpaperViewModel = wallpaperAdapter.listener
                val itemModel: WallpaperModel = wallpaperAdapter.wallpaper
                // Stores the clicked position, then pushes the adapter's wallpaper value into the
                // selected-wallpaper holder when that holder exists.
                viewModel.selectedPosition = clickedPos
                if (viewModel.getSelectedWallpaper() != null) {
                    viewModel.getSelectedWallpaper().setValue(itemModel)
                }
            }
            8 -> {
                (target as AIBackgroundRemover).let {
                    // Wraps the background-remover screen in a listener and asks the ad helper to
                    // show a rewarded ad with it; the dialog is dismissed right after the request.
                    val listener = BackgroundRemoverListener(it)
                    AdsHelper.showRewardedAdForActivity(it
                        ,listener )
                }
                (payload as AlertDialog).dismiss()
            }
            9 -> {
                (target as AIStickerActivity).let {
                    // Opens the subscription screen from the sticker activity, then dismisses the
                    // dialog.
                    it.startActivity(
                        Intent(
                            it,
                            UpdatedSubscriptionActivity::class.java
                        )
                    )
                }
                (payload as AlertDialog).dismiss()
            }
            // Dismisses the dialog first, then finishes the watermark screen. This is the branch
            // the secondary constructor selects.
            10 -> {
                (payload as AlertDialog).dismiss()
                (target as AIWaterMarkActivity).finish()
            }
            11 -> {
                (target as androidx.appcompat.app.AlertDialog).dismiss()
                // Same settings-page flow as branch 3, except that the package name and the
                // launching activity come from the AiMainActivity passed as payload.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                (payload as AiMainActivity).let {
                    intent.data = Uri.fromParts("package", it.packageName, null)
                    it.startActivity(intent)
                }
            }
            12 -> {
                // The rating flow of branches 0 and 1, for MainAI2Activity, written without the
                // run wrapper.
                val maiActivity = this.target as MainAI2Activity
                    PreferenceStore.getAppInstance()
                        .saveBoolean("IS_RATING_ASKED", true)
                    if (maiActivity.rating > 4) {
                        AppsKitSDKUtils.actionOnRateUs(maiActivity)
                        AnalyticsLogger.getInstance()
                            .fireAnalyticsEvent(
                                maiActivity,
                                AdsSdkHelper.getDefaultInstance().let {
                                    AdsSdkHelper.buildEventNameWithId(
                                        ScreenIds.idOf(maiActivity.screenId),
                                        AppsKitSDKEventType.DIALOG_BTN,
                                        "RATE_ON_GOOGLE_PLAY"
                                    )
                                }
                            )
                    } else {
                        AnalyticsLogger.getInstance()
                            .fireAnalyticsEvent(
                                maiActivity,
                                AdsSdkHelper.getDefaultInstance().let {
                                    AdsSdkHelper.buildEventNameWithId(
                                        ScreenIds.idOf(maiActivity.screenId),
                                        AppsKitSDKEventType.DIALOG_BTN,
                                        "RATE_LESS_THAN_4"
                                    )
                                }
                            )
                        AppsKitSDKUtils.makeToast(maiActivity.getString(R.string.thanks_you_for_rating_us))
                    }
                    (payload as AlertDialog).dismiss()

            }
            13 -> {
                (target as ResultActivity).let {
                    // Returns to HomeActivity from the result screen. The intent sets no flags, so
                    // HomeActivity's declared launch mode decides whether a new instance is
                    // created.
                    val dialog = Intent(
                        it,
                        HomeActivity::class.java
                    )
                    it.startActivity(dialog)
                }
                (payload as AlertDialog).dismiss()
            }
            else -> {
                (target as PermissionDialog).dismiss()
                (payload as h_2).d()
            }
        }
    }

    /**
     * Shortcut for the watermark dialog: it fixes type to 10 and takes the dialog first, the
     * reverse of the primary constructor's target-then-payload order.
     */
    constructor(payload: AlertDialog, target: AIWaterMarkActivity) {
        type = 10
        this.target = target
        this.payload = payload
    }
}
