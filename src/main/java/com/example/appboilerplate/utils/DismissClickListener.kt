/*
 * Dismisses an AlertDialog on click, with extra work chosen by mode. Mode 1 first records the last
 * ad time and marks the interstitial as dismissed. Modes 2 and 3 hand the dialog and the clicked
 * view to AppsKitSDKUtils. Mode 4, mode 5 and any other value read a defaultIndex from an activity
 * class before dismissing.
 */
package com.example.appboilerplate.utils

import android.app.AlertDialog
import android.view.View
import com.example.appboilerplate.ai_module.AIBackgroundRemover
import com.example.appboilerplate.ai_module.AITextStckerActivity
import com.example.appboilerplate.ai_module.MainCutOutActivity
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

class DismissClickListener(
    val dialog: AlertDialog,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> dialog.dismiss()
            1 -> {
                AdsHelper.saveLastAdTime()
                AdsHelper.markInterstitialDismissed()
                System.currentTimeMillis()
                dialog.dismiss()
            }
            // Here dismissal is left to the helper, and this listener makes no dismiss call of its
            // own.
            2 -> AppsKitSDKUtils.dismissDialogOnClick(dialog, view)
            3 -> AppsKitSDKUtils.dismissAlertDialogOnClick(dialog, view)
            4 -> {
                val index = AIBackgroundRemover.defaultIndex
                dialog.dismiss()
            }
            5 -> {
                val index = AITextStckerActivity.defaultIndex
                dialog.dismiss()
            }
            else -> {
                val index = MainCutOutActivity.defaultIndex
                dialog.dismiss()
            }
        }
    }
}
