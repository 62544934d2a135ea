/*
 * Handles a throttled tap on the add-image control. It marks the image tab as selected and the
 * sticker tab as unselected, records on the activity that an image is being picked and that the
 * bottom bar is in the IN_IMAGE_STICKER state, then opens the system photo picker. The picked
 * image comes back through the activity's pickImageLauncher callback, not through this class.
 */
package app.ai.listeners

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.SwitchableImagesBinding
import com.example.appboilerplate.ai_module.AIStickerActivity
import com.example.appboilerplate.utils.ThrottledClickListener
import com.dorberia.wallpaper.R
import editor.BottomBarState as AdsManager

class AddImageListener(private val activity: AIStickerActivity) :
    ThrottledClickListener("AddImage") {
    override fun performAction(v: View) {
        if ((activity.binding.switchableImages as SwitchableImagesBinding).firstImage.background ==
            activity.resources.getDrawable(R.drawable.image_icon_unselected)) {
            (activity.binding.switchableImages as SwitchableImagesBinding).firstImage.background =
                activity.resources.getDrawable(R.drawable.image_icon_selected)
            ( activity.binding.switchableImages as SwitchableImagesBinding).secondImage.background =
                activity.resources.getDrawable(R.drawable.sticker_icon_unselected)
        }
        else{
            (activity.binding.switchableImages as SwitchableImagesBinding).firstImage.background =
                activity.resources.getDrawable(R.drawable.image_icon_selected)
            (activity.binding.switchableImages as SwitchableImagesBinding).secondImage.background =
                activity.resources.getDrawable(R.drawable.sticker_icon_unselected)
        }
        // Both flags are set before the picker launches, so they already hold by the time the
        // picker returns its result.
        activity.isPickingImage = true
        activity.bottomBarState = AdsManager.IN_IMAGE_STICKER
        // ImageOnly limits the picker to still images, so videos are not offered.
        val request : PickVisualMediaRequest = PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
        activity.pickImageLauncher.launch(request)
    }

}
