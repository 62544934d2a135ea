/*
 * Handles the two choices in WallpaperMakerHelper's first image-source dialog. Mode 0 inflates a
 * second dialog offering gallery and camera, checks that each required child view exists, shows it
 * with a banner ad, wires its buttons and closes the first dialog. Mode 1 closes the first dialog
 * and opens AiWallpaperActivity.
 */
package com.example.appboilerplate.utils

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiHolder
import com.example.appboilerplate.activities.AiWallpaperActivity
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import app.ai.wallpaper.DialogActionListener2

/**
 * The primary constructor is private. The two public constructors take the same arguments in
 * opposite order, and that order alone selects the mode.
 */
class SourceDialogClickListener private constructor(
    val mode: Int,
    val dialog: AlertDialog,
    val owner: WallpaperMakerHelper,
) : View.OnClickListener {

    constructor(owner: WallpaperMakerHelper, dialog: AlertDialog) : this(
        mode = 0,
        dialog = dialog,
        owner = owner,
    )

    constructor(dialog: AlertDialog, owner: WallpaperMakerHelper) : this(
        mode = 1,
        dialog = dialog,
        owner = owner,
    )

    override fun onClick(view: View) {
        val owner = owner
        when (mode) {
            0 -> {
                val activity = owner.activity
                // Inflating with no parent and attachToParent false leaves the layout unattached
                // until the dialog takes it.
                val rootView = activity.layoutInflater
                    .inflate(R.layout.image_selection_source_selection_dialog, null, false)
                // Tracks the view being looked up so a missing one can be reported by name.
                var missingId = R.id.banner_container
                // The lookups run in a fixed order, and each is reached only if the previous view
                // was found, so the first absent id is the one the exception below names.
                val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.banner_container)
                if (bannerContainer != null) {
                    missingId = R.id.camera
                    val camera = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.camera)
                    if (camera != null) {
                        missingId = R.id.close
                        val close = ViewBindings.findChildViewById<ImageView>(rootView, R.id.close)
                        if (close != null) {
                            missingId = R.id.create_title
                            // Both title views are only checked for presence and are not passed
                            // on.
                            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.create_title) != null) {
                                missingId = R.id.create_title2
                                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.create_title2) != null) {
                                    missingId = R.id.gallery
                                    val gallery = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.gallery)
                                    if (gallery != null) {
                                        val view2 = MultiHolder(
                                            rootView as LinearLayout,
                                            bannerContainer,
                                            camera,
                                            close,
                                            gallery,
                                        )
                                        val alertDialog = AppsKitSDKUtils.showAlertDialog(
                                            activity,
                                            view2,
                                            false,
                                            close,
                                            null,
                                        )
                                        // Dismissing the new dialog reloads the screen-22 banner
                                        // through DismissAdListener.
                                        alertDialog.setOnDismissListener(DismissAdListener(owner, 0))
                                        AdsManager.getInstance().showBanner(
                                            owner.activity,
                                            bannerContainer,
                                            AppUtils.createAdKeyFromScreenId(22),
                                            false,
                                            0,
                                            null,
                                        )
                                        // The gallery and camera buttons each get a listener
                                        // holding the helper and the new dialog.
                                        gallery.setOnClickListener(SelectFromGalleryClickListener(owner, alertDialog))
                                        camera.setOnClickListener(DialogActionListener2(owner, alertDialog))
                                        // The first dialog is closed only after the second is up
                                        // and wired, and the return then skips the missing-view
                                        // error.
                                        dialog.dismiss()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup failed. getResourceName turns the id into its
                // full resource name, for example one ending in id/close when the close image is
                // absent.
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Mode 1 closes the dialog before starting AiWallpaperActivity from the owner's
                // activity.
                dialog.dismiss()
                val activity = owner.activity
                activity.startActivity(Intent(activity, AiWallpaperActivity::class.java))
            }
        }
    }
}
