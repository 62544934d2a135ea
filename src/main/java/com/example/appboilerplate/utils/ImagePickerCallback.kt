/*
 * One callback type serves WallpaperMakerHelper's gallery picker, camera capture and system
 * permission request, plus the permission library's rationale hooks, each registered with its own
 * mode. A picked or captured image goes to MainCutOutActivity as a string URI under the "path"
 * extra. A granted permission reopens the image-source dialog, and a denied one shows a custom
 * explanation dialog.
 */
package com.example.appboilerplate.utils

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.adcolony.sdk.j3_2
import com.example.appboilerplate.activities.ActionClickListener
import com.example.appboilerplate.activities.DialogButtonListener
import com.example.appboilerplate.ai_module.MainCutOutActivity
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import permissioncallbacks.PermissionDetailsListener
import permissioncallbacks.PermissionRationaleListener
import dialog.PermissionDialogPresenter

// mode 2 handles a picked image, 3 a camera capture, any other value a permission result.
class ImagePickerCallback(
    val owner: WallpaperMakerHelper,
    val mode: Int,
) : PermissionRationaleListener,
    PermissionDetailsListener,
    ActivityResultCallback<Any?> {

    /**
     * Used as the settings callback (mode 1), this shows the library's settings dialog for the
     * denied permissions with the activity's localized texts.
     */
    override fun showManualSettingsRationale(
        scope: PermissionDialogPresenter,
        deniedList: ArrayList<*>,
    ) {
        val activity = owner.activity
        scope.showSettingsDialog(
            activity.getString(R.string.allow_permissions_manually),
            activity.getString(R.string.ok_text),
            activity.getString(R.string.cancel),
            deniedList,
        )
    }

    /**
     * Used as the explain callback (mode 0), this runs before the request because
     * explainBeforeRequest is set.
     */
    override fun showReadWriteRationale(scope: PermissionDialogPresenter, deniedList: List<*>) {
        val activity = owner.activity
        scope.showReasonDialog(
            activity.getString(R.string.detail_reason_for_to_access_read_write_permission),
            activity.getString(R.string.ok_text),
            activity.getString(R.string.cancel),
            deniedList,
        )
    }

    override fun onActivityResult(result: Any?) {
        val owner = owner
        val activity = owner.activity
        when (mode) {
            // PickVisualMedia delivers null when the user closes the picker without choosing,
            // which leads to the toast.
            2 -> if (result != null) {
                val uri = result as Uri
                val intent = Intent(activity, MainCutOutActivity::class.java).apply {
                    putExtra("path", uri.toString())
                }
                activity.startActivity(intent)
            } else {
                AppsKitSDKUtils.makeToast(
                    activity.getString(R.string.no_image_selected),
                )
            }
            // TakePicture reports only a Boolean. The image itself sits at cameraImageUri, which
            // launchCamera sets before launching, so a failed or cancelled capture does nothing.
            3 -> if (result == true && owner.cameraImageUri != null) {
                val intent = Intent(activity, MainCutOutActivity::class.java).apply {
                    putExtra("path", owner.cameraImageUri.toString())
                }
                activity.startActivity(intent)
            }
            else -> if (result == true) {
                owner.showImageSourceDialog()
            } else {
                // Skipping a finishing activity avoids showing a dialog on a window that is being
                // torn down.
                if (!activity.isFinishing) {
                    val alertDialog = AlertDialog.Builder(activity).create()
                    // The dialog is shown before its window content is replaced, so the inflated
                    // layout takes the place of the default AlertDialog content.
                    alertDialog.show()
                    alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val view = j3_2.K(activity.layoutInflater)
                    (view.g as TextView).setBackgroundColor(
                        activity.resources.getColor(
                            R.color.background_bottom,
                        ),
                    )
                    alertDialog.window!!.setContentView(view.c as ConstraintLayout)
                    (view.f_3 as TextView).text = "Permission Required"
                    (view.d as TextView).setText(R.string.read_permission_required_msg)
                    (view.g as TextView).setOnClickListener(
                        ActionClickListener(
                            3,
                            alertDialog,
                            owner,
                        ),
                    )
                    (view.e_3 as TextView).setOnClickListener(DialogButtonListener(alertDialog, 1))
                }
            }
        }
    }
}
