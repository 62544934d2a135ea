/*
 * Handles a click whose behaviour is chosen by the integer action, with the meaning and required
 * type of data, extra, feature and the stored view depending on that choice. Action 0 treats them
 * as strings naming a target activity, a placement and a promoted app. It records interstitial
 * timing and dismissal, forwards the target to an AppsKitSDKBaseActivity, reports an ad event,
 * then closes the dialog and notifies the pending interstitial callback. Any other action treats
 * the activity as MainCutOutActivity and the values as its tool widgets. It toggles the eraser
 * visuals, shows the manual-clear settings, logs a button event and may switch drawing to
 * MANUAL_CLEAR. Values of the wrong type fail with ClassCastException only when clicked.
 */
package com.dorberia.pentabitessentials.ads_manager

import android.app.Activity
import android.app.AlertDialog
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import analytics.AdsSdkHelper
import com.example.appboilerplate.ai_module.MainCutOutActivity
import com.example.appboilerplate.utils.EditMode
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity
import com.dorberia.wallpaper.R
import ids.AppIdHelper

/**
 * Inside onClick the clicked View parameter shadows the constructor's view, so the stored callback
 * is reached only as this.view.
 */
class ActionClickListener(private val activity: Activity, private val data: Any?, private val extra: Any?, private val feature: Any?, private val view: KeyEvent.Callback, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

            // Only 0 selects the promotion branch; every other value, negative ones included, goes
            // to the cut-out tool branch.
            when (action) {
                0 ->{
                    val targetActivity = data as String
                    val placementName = extra as String
                    val promoAppName = feature as String

                    // These run before the try, so the last-ad time and the INTERSTITIAL DISMISSED
                    // state are recorded even if forwarding or reporting throws.
                    AdsHelper.saveLastAdTime()
                    AdsHelper.markInterstitialDismissed()
                    // An exception from the activity callback or the analytics report is only
                    // printed, and the dialog is still dismissed afterwards.
                    try {
                        val currentTime = System.currentTimeMillis()
                    // Only an AppsKitSDKBaseActivity receives the target; any other activity just
                    // logs an error and the event is still reported.
                    if (activity is AppsKitSDKBaseActivity) {
                        activity.onFeaturePromotionClicked(targetActivity)
                    } else {
                        AnalyticsLogger.logToConsole(
                            AppsKitSDKLogType.ERROR, "Feature " +
                                    "Promotion Listener is not set"
                        )
                    }
                    AnalyticsLogger.getInstance().reportAdEvent(
                        AdsSdkHelper.buildFullAdBundle(
                            3,
                            placementName,
                            3,
                            2,
                            "ExampleStudio",
                            null,
                            "FP",
                            "USD",
                            null,
                            promoAppName
                        )
                    )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    (this.view as AlertDialog).dismiss() // Dismiss
                    // When no interstitial callback is pending, the safe call skips the
                    // notification.
                    AdsManager.getInstance().pendingInterstitialCallback?.onAdDismissed()
                }else ->{
                val cutMain = (activity as MainCutOutActivity)
                cutMain.refreshTools()
                // If data shows the plain eraser drawable, it is switched to the selected
                // drawable. Otherwise the eraser, pen remover and background-change controls are
                // all reset to their unselected images and colours.
                if ((data as ImageView).background == cutMain.resources.getDrawable(R.drawable.eraser_image)) {
                    (data as ImageView).background = cutMain.resources.getDrawable(R.drawable.eraser_image_selected)
                    cutMain.eraserText.setTextColor(cutMain.resources.getColor(R.color.unselected))

                } else {
                    (data as ImageView).setBackground(cutMain.resources.getDrawable(R.drawable.eraser_image))
                    cutMain.eraserText.setTextColor(cutMain.resources.getColor(R.color.white))
                    (extra as ImageView).setBackground(cutMain.resources.getDrawable(R.drawable.pen_remover_image))
                    cutMain.penRemoverText.setTextColor(cutMain.resources.getColor(R.color.unselected))
                    cutMain.backgroundChangeButton.background = cutMain.resources.getDrawable(R.drawable.background_change_image)
                    cutMain.backgroundChangeText.setTextColor(cutMain.resources.getColor(R.color.unselected))

                }
                (activity as MainCutOutActivity).findViewById<View>(R.id.pointer_setting)!!.setVisibility(View.VISIBLE)
                (activity as MainCutOutActivity).findViewById<View>(R.id.manual_clear_settings_layout)!!
                    .visibility = View.VISIBLE
                // The event name is built from the screen source id, the BUTTON type and
                // "ManualRemove", and it is sent on every click in this branch.
                AnalyticsLogger.getInstance().fireAnalyticsEvent(
                    activity,
                    AdsSdkHelper.buildEventNameWithId(
                        AppIdHelper.toEventId(cutMain.screenSource),
                        AppsKitSDKEventType.BUTTON,
                        "ManualRemove"
                    )
                )

                // The mode switch happens only while feature is not activated, and then the flags
                // move from this.view to feature. A repeat click on an already active feature
                // changes visuals but leaves the drawing mode alone.
                if ((feature as LinearLayout).isActivated == false) {
                    (activity as MainCutOutActivity).drawView.setAction(EditMode.MANUAL_CLEAR)
                    (activity as MainCutOutActivity).manualClearPanel.setVisibility(View.VISIBLE)
                    (activity as MainCutOutActivity).manualClearBar.setVisibility(View.VISIBLE)
                    (this.view as LinearLayout).isActivated = false
                    (feature as LinearLayout).isActivated = true
                    (activity as MainCutOutActivity).refreshTools()
                }

            }
            }

    }
}
