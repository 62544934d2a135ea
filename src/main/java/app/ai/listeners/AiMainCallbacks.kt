/*
 * Bundles several callbacks for AiMainActivity, with mode deciding how the shared activity-result
 * entry point reads its result. In READ_PERMISSION_CALLBACK mode, onActivityResult takes a picked
 * image Uri and opens MainCutOutActivity with it as the "path" extra, or shows a toast when none
 * came back. In any other mode it takes a grant flag and shows either the banner ad dialog or a
 * custom permission dialog. activity.flag is shared state: the Uri branch clears it, and the grant
 * branch opens the banner ad dialog only while it is set.
 */
package app.ai.listeners

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.adcolony.sdk.j3_2
import com.example.appboilerplate.ai_module.AiMainActivity
import com.example.appboilerplate.ai_module.MainCutOutActivity
import com.example.appboilerplate.activities.ActionClickListener
import com.example.appboilerplate.activities.DialogButtonListener
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R

class AiMainCallbacks(
    val activity: AiMainActivity,
    val mode: Int
) : de.a_2,
    ActivityResultCallback<Any?>,
    tc.a_2,
    tc.b_2,
    tc.c_2 {

    /**
     * Values for mode; only READ_PERMISSION_CALLBACK is tested, so DEFAULT_INT and every other
     * value take the Boolean branch of onActivityResult.
     */
    companion object {
        const val DEFAULT_INT: Int = 0
        const val READ_PERMISSION_CALLBACK: Int = 1
    }

    /**
     * Passes the manual-permission message, OK label and cancel label in that order, with the
     * denied list unchanged.
     */
    override fun b(scope: wc.a_2, deniedList: ArrayList<*>) {
        scope.a(
            activity.getString(R.string.allow_permissions_manually),
            activity.getString(R.string.ok_text),
            activity.getString(R.string.cancel),
            deniedList
        )
    }

    /**
     * fromUser is not checked, so a rating set from code also overwrites userRating.
     */
    override fun c(ratingBar: com.willy.ratingbar.a_2?, rating: Float, fromUser: Boolean) {
        activity.userRating = rating
    }

    override fun onActivityResult(result: Any?) {
        if (mode == READ_PERMISSION_CALLBACK) {
            // Throws ClassCastException if the result is neither null nor a Uri.
            val uri = result as Uri?
            if (uri != null) {
                activity.flag = false
                val intent = Intent(activity, MainCutOutActivity::class.java)
                intent.putExtra("path", uri.toString())
                activity.startActivity(intent)
            } else {
                activity.flag = false
                AppsKitSDKUtils.makeToast(activity.getString(R.string.no_image_selected))
            }
        } else {
            // A null result counts as not granted and leads to the dialog below.
            val aBoolean = result as Boolean?
            if (aBoolean == true) {
                if (activity.flag) {
                    activity.showBannerAdDialog()
                }
            } else {
                // No dialog is shown while the activity is finishing, since adding a window for a
                // finishing activity can fail.
                if (!activity.isFinishing) {
                    val dialog = AlertDialog.Builder(
                        activity
                    ).create()
                    // show() comes first because AlertDialog builds its own layout when first
                    // shown, and the later setContentView replaces it.
                    dialog.show()
                    var window = dialog.window
                    // ColorDrawable(0) is fully transparent, so only the inflated layout is seen.
                    window!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
                    val dialogBinding =
                        j3_2.K(activity.layoutInflater)
                    val color = activity.resources.getColor(R.color.background_bottom)
                    val titleTextView =
                        dialogBinding.g as TextView
                    titleTextView.setBackgroundColor(color)
                    window = dialog.window
                    // Set the content view to the root of the ViewBinding instance
                    window!!.setContentView(dialogBinding.c as ConstraintLayout)
                    val textTextView =
                        dialogBinding.f_3 as TextView
                    textTextView.text = "Permission Required"
                    val desTextView =
                        dialogBinding.d as TextView
                    desTextView.setText(R.string.read_permission_required_msg)
                    titleTextView.setOnClickListener(
                        ActionClickListener(
                            11,
                            dialog,
                            activity
                        )
                    )
                    val denieOk = DialogButtonListener(dialog, 3)
                    val dismissTextView = dialogBinding.e_3 as TextView
                    dismissTextView.setOnClickListener(denieOk)
                }
            }
        }
    }

    override fun d(granted: Boolean) {
        if (!granted) {
            AppsKitSDKUtils.makeToast(activity.getString(R.string.some_permission_denied))
        } else {
            activity.showBannerAdDialog()
        }
    }

    override fun e(scope: wc.a_2, deniedList: List<*>) {
        scope.b(
            activity.getString(R.string.detail_reason_for_to_access_read_write_permission),
            activity.getString(R.string.ok_text),
            activity.getString(R.string.cancel),
            deniedList
        )
    }
}
