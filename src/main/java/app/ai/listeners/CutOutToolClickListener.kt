/*
 * Handles two tool buttons on the cut-out screen, chosen by caseId. Case 0 toggles the pen tool's
 * highlight and hides the pointer and manual-clear settings panels. It then starts processing
 * directly when ads are removed; otherwise it logs a dialog event and shows a rewarded-ad dialog
 * with a banner. Any other caseId toggles the background button the same way and opens the
 * backgrounds sticker sheet. Which tool is selected is known only from the drawable each view
 * currently shows, so the drawables set here are the selection state.
 */
package app.ai.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.logging.CodecLogger
import app.ui.StickerSheetFragment
import app.ui.binding.WatchRewardedAdDialogBinding
import analytics.AdsSdkHelper
import ids.AppIdHelper
import com.example.appboilerplate.ai_module.MainCutOutActivity
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.DismissClickListener
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.wallpaper.R

class CutOutToolClickListener(
    private val activity: MainCutOutActivity,
    private val background: ImageView,
    private val eraser: ImageView,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {

        when(caseId){
            0 -> {
                MainCutOutActivity.DEFAULT_FLAG_VALUE

                // resetTools is called before the current drawables are inspected, on every click
                // of either button.
                activity.resetTools()
                // Selection is detected by comparing ConstantState objects; drawables loaded from
                // the same resource normally share one ConstantState. A null background yields
                // null, which never matches, so that view is treated as unselected and becomes
                // selected.
                if (background.background?.constantState == activity.resources.getDrawable(R.drawable.pen_remover_image_selected).constantState) {
                    background.background = activity.resources.getDrawable(R.drawable.pen_remover_image)
                    activity.penLabel.setTextColor(
                        activity.resources.getColor(R.color.unselected)
                    )
                } else {
                    // Selecting the pen sets the background button back to its plain image, and
                    // dims the labels of the eraser and background tools.
                    background.background = activity.resources.getDrawable(R.drawable.pen_remover_image_selected)
                    activity.penLabel.setTextColor(activity.resources.getColor(R.color.white))
                    eraser.background = activity.resources.getDrawable(R.drawable.eraser_image_selected)
                    activity.eraserLabel.setTextColor(
                        activity.resources.getColor(R.color.unselected)
                    )
                    activity.backgroundButton.background =
                        activity.resources.getDrawable(R.drawable.background_change_image)
                    activity.backgroundLabel.setTextColor(
                        activity.resources.getColor(R.color.unselected)
                    )
                }
                // The !! throws if either panel id is missing from the current layout. Both panels
                // are hidden whether the click selected or deselected the pen.
                activity.findViewById<View>(R.id.pointer_setting)!!.visibility = View.GONE
                activity.findViewById<View>(R.id.manual_clear_settings_layout)!!.visibility = View.GONE

                // This check sits outside the toggle, so processing or the ad dialog also follows
                // a click that just deselected the pen.
                CodecLogger.getDailyInstance()
                if (CodecLogger.isAdRemoved()) {
                    activity.startProcessing()
                } else {
                    // The analytics event name combines the app id derived from cutOutType, the
                    // DIALOG event type and "WatchAd". It is fired before the dialog is shown.
                    AnalyticsLogger.getInstance().fireAnalyticsEvent(
                        activity,
                        AdsSdkHelper.buildEventNameWithId(
                            AppIdHelper.getAppId(
                                activity.cutOutType
                            ),
                            AppsKitSDKEventType.DIALOG,
                            "WatchAd"
                        )
                    )
                    val dialogBinding: WatchRewardedAdDialogBinding =
                        WatchRewardedAdDialogBinding.inflate(
                            activity.layoutInflater
                        )
                    val cancelButton: TextView = dialogBinding.noButton
                    val dialog: AlertDialog = AppUtils.showBindingDialog(activity, dialogBinding, cancelButton)
                    val yesButton =
                        dialogBinding.yesButton
                    // Yes routes to DialogClickListener case 0 with the dialog, and the no button
                    // dismisses through DismissClickListener case 6.
                    yesButton.setOnClickListener(
                        DialogClickListener(
                            activity,
                            dialog, 0
                        )
                    )
                    cancelButton.setOnClickListener(DismissClickListener(dialog, 6))
                    // The banner placement key comes from AppUtils.wallpaperKey(22), and the
                    // banner fills the dialog's banner frame.
                    val bannerPosition: String = AppUtils.wallpaperKey(22)
                    val bannerView: FrameLayout = dialogBinding.banner
                    AdsManager.getInstance().showBanner(activity, bannerView, bannerPosition, false, 0, null)
                }
            }
            else -> {
                MainCutOutActivity.DEFAULT_FLAG_VALUE

                activity.resetTools()
                // This mirrors the pen check for the background button, using the same
                // ConstantState comparison and the same null behaviour.
                if (activity.backgroundButton.background?.constantState == activity.resources.getDrawable(R.drawable.background_change_image_selected).constantState) {
                    activity.backgroundButton.background = activity.resources.getDrawable(R.drawable.background_change_image)
                    activity.backgroundLabel.setTextColor(
                        activity.resources.getColor(R.color.unselected)
                    )
                } else {
                    activity.backgroundButton.background =
                        activity.resources.getDrawable(R.drawable.background_change_image_selected)
                    // Selecting the background button sets the pen back to its plain image, and
                    // dims the labels of the pen and eraser tools.
                    activity.backgroundLabel.setTextColor(activity.resources.getColor(R.color.white))
                    background.background = activity.resources.getDrawable(R.drawable.pen_remover_image)
                    activity.penLabel.setTextColor(
                        activity.resources.getColor(R.color.unselected)
                    )
                    eraser.background = activity.resources.getDrawable(R.drawable.eraser_image_selected)
                    activity.eraserLabel.setTextColor(
                        activity.resources.getColor(R.color.unselected)
                    )
                }
                activity.findViewById<View>(R.id.pointer_setting)!!.visibility = View.GONE
                activity.findViewById<View>(R.id.manual_clear_settings_layout)!!.visibility = View.GONE
                // The sheet is recreated and shown on every click, including one that just
                // deselected the background button.
                activity.stickerSheet =
                    StickerSheetFragment.newInstance("backgrounds")
                activity.stickerSheet.show(
                    activity.supportFragmentManager,
                    "StickersBottomSheet"
                )
            }
        }

    }
}
