/*
 * Drives wallpaper making for an AdBaseActivity: gallery access is checked or requested, then an
 * image-source dialog leads to the photo picker, the camera or AiWallpaperActivity. Three
 * activity-result launchers report back to ImagePickerCallback instances keyed by mode. Two pieces
 * of state are shared with those callbacks: the permissions queued for the permission library and
 * the URI a camera capture writes to.
 */
package com.example.appboilerplate.utils

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.adcolony.sdk.j3_2
import com.example.appboilerplate.activities.AdBaseActivity
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import toolkit.BitmapBorderUtils

@Suppress("UNCHECKED_CAST")
class WallpaperMakerHelper(val activity: AdBaseActivity) {

    /**
     * This list is filled before requestPermissions passes it to the permission library.
     * launchCamera clears it, while requestGalleryAccess appends to whatever it already holds.
     */
    val pendingPermissions = ArrayList<String>()
    var cameraImageUri: Uri? = null
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    val takePictureLauncher: ActivityResultLauncher<Uri>
    val requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so the helper
     * has to be built during activity setup. Modes 2, 3 and 4 match the branches in
     * ImagePickerCallback.onActivityResult.
     */
    init {
        val pickMediaRequest = ActivityResultContracts.PickVisualMedia()
        pickMediaLauncher = activity.registerForActivityResult(
            pickMediaRequest,
            ImagePickerCallback(this, 2) as ActivityResultCallback<Uri?>,
        )
        val takePictureRequest = ActivityResultContracts.TakePicture()
        takePictureLauncher = activity.registerForActivityResult(
            takePictureRequest,
            ImagePickerCallback(this, 3) as ActivityResultCallback<Boolean>,
        )
        val permissionRequest = ActivityResultContracts.RequestPermission()
        requestPermissionLauncher = activity.registerForActivityResult(
            permissionRequest,
            ImagePickerCallback(this, 4) as ActivityResultCallback<Boolean>,
        )
    }

    companion object {
        /** The image-source dialog's camera option (as launchCamera). */
        @JvmStatic
        fun openCamera(helper: WallpaperMakerHelper) = launchCamera(helper)

        @JvmStatic
        fun launchCamera(helper: WallpaperMakerHelper) {
            val activity = helper.activity
            val cameraGranted = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA,
            ) == 0
            if (cameraGranted) {
                val resolver = activity.contentResolver
                // Inserting empty ContentValues creates a new image entry for the capture to fill.
                // If the resolver returns null, nothing is launched.
                val uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    ContentValues(),
                )
                helper.cameraImageUri = uri
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                }
                uri?.let { helper.takePictureLauncher.launch(it) }
            } else {
                // Without camera permission, the queue is replaced by CAMERA alone, and the
                // library request carries PositionedItem code 0.
                helper.pendingPermissions.clear()
                helper.pendingPermissions.add(Manifest.permission.CAMERA)
                helper.requestPermissions(PositionedItem(helper, 0))
            }
        }
    }

    /**
     * Builds a library request for everything in pendingPermissions, with the rationale shown
     * before asking (mode 0) and a settings prompt (mode 1). The completion handler gets this
     * helper and the given action.
     */
    fun requestPermissions(action: PositionedItem) {
        val context = activity
        val boilerplateApp = BitmapBorderUtils.init(context)
        val permissionGroup = boilerplateApp.permissions(pendingPermissions)
        permissionGroup.explainCallback = ImagePickerCallback(this, 0)
        permissionGroup.explainBeforeRequest = true
        permissionGroup.settingsCallback = ImagePickerCallback(this, 1)
        permissionGroup.request(
            a_2(
                7,
                this,
                action,
            ),
        )
    }

    /**
     * Starts making a wallpaper: with the gallery permission (asked for here), the user then chooses where
     * the image comes from.
     */
    fun makeWallpaper() {
        requestGalleryAccess()
    }

    /**
     * Shows the first dialog and fills its banner with the screen-22 ad. Its two image buttons
     * open either the second source dialog (mode 0) or AiWallpaperActivity (mode 1).
     */
    fun showImageSourceDialog() {
        val view = j3_2.H(activity.layoutInflater)
        val dialog = AppsKitSDKUtils.showAlertDialog(
            activity,
            view,
            false,
            view.e_3 as ImageView,
            null,
        )
        dialog.setOnDismissListener((DismissAdListener(this, 1)))
        AdsManager.getInstance().showBanner(
            activity,
            view.d as FrameLayout,
            AppUtils.createAdKeyFromScreenId(22),
            false,
            0,
            null,
        )
        (view.g as ImageView).setOnClickListener((SourceDialogClickListener(this, dialog)))
        (view.f_3 as ImageView).setOnClickListener((SourceDialogClickListener(dialog, this)))
    }

    fun requestGalleryAccess() {
        // Legacy storage permissions are queued by API level. On API 28 both READ and
        // WRITE_EXTERNAL_STORAGE are added, on API 31 only READ, and on 33 or later neither.
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion < 33) {
            pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (sdkVersion < 29) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val imagesGranted = sdkVersion >= 33 &&
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_MEDIA_IMAGES,
            ) == 0
        val readGranted = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ) == 0
        // Either grant leads straight to the dialog. Otherwise API 33+ asks for READ_MEDIA_IMAGES
        // through the system launcher, and a grant reopens the dialog via mode 4. Older versions
        // ask the library for the queued storage permissions.
        if (imagesGranted || readGranted) {
            showImageSourceDialog()
        } else if (sdkVersion >= 33) {
            if (sdkVersion >= 33) {
                requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            }
        } else {
            requestPermissions(PositionedItem(this, 1))
        }
    }
}
