/*
 * One listener class serves several buttons on the background remover screen, with the action
 * picked by the actionId given at construction. Id 0 opens the backgrounds sheet, 1 and 2 undo and
 * redo the DrawView history, 3 goes back, and 4 saves the drawing. Id 5 switches to manual
 * clearing, and any other id starts automatic processing or offers a rewarded-ad dialog. Every
 * action reads or changes state on the AIBackgroundRemover and its binding, which must be inflated
 * before a click arrives.
 */
package app.ai.listeners

import android.app.AlertDialog
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.logging.CodecLogger
import app.ui.StickerSheetFragment
import app.ui.binding.WatchRewardedAdDialogBinding
import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.example.appboilerplate.activities.ActionClickListener
import com.example.appboilerplate.ai_module.AIBackgroundRemover
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.DismissClickListener
import com.example.appboilerplate.utils.DrawView
import com.example.appboilerplate.utils.EditMode
import com.example.appboilerplate.utils.ImageFileUtils
import bitmaps.BitmapBorderUtils

class BackgroundRemoverClickListener(
    private val remover: AIBackgroundRemover,
    private val actionId: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                AIBackgroundRemover.DEFAULT_FLAG_VALUE

                // A new sheet is created on every click and stored on the remover, replacing the
                // earlier reference before it is shown.
                remover.stickersBottomSheet =
                    StickerSheetFragment.newInstance("backgrounds")
                remover.stickersBottomSheet.show(
                    remover.supportFragmentManager,
                    "StickersBottomSheet"
                )
            }
            1 -> {
                AIBackgroundRemover.DEFAULT_FLAG_VALUE

                Toast.makeText(remover, "undo Selected", Toast.LENGTH_SHORT).show()
                (remover.binding().drawView as DrawView).history.undo()
            }
            2 -> {
                AIBackgroundRemover.DEFAULT_FLAG_VALUE

                Toast.makeText(remover, "redo Selected", Toast.LENGTH_SHORT).show()
                (remover.binding().drawView as DrawView).history.redo()
            }
            3 -> {
                AIBackgroundRemover.DEFAULT_FLAG_VALUE

                remover.onBackPressed()
            }
            4 -> {
                AIBackgroundRemover.DEFAULT_FLAG_VALUE

                val fileUtils = ImageFileUtils.getInstance()
                fileUtils.setDirectoryName("Wallpaper_App")
                // A missing extra yields the default -1, which selects the plain save path. A
                // color whose int value is -1 (opaque white, 0xFFFFFFFF) is indistinguishable from
                // "no extra" and is also saved without a border.
                val borderColor: Int = remover.intent.getIntExtra(remover.borderColorExtra, -1)
                if (borderColor != -1) {
                    // The border is drawn around the view's current drawing cache, using the width
                    // held on the remover.
                    val bitmap: Bitmap = BitmapBorderUtils.getBorderedBitmap(
                        (remover.binding().drawView as DrawView).drawingCache,
                        borderColor,
                        remover.borderWidth
                    )
                    remover.saveBitmap(bitmap)
                } else {
                    val bitmap: Bitmap = (remover.binding().drawView as DrawView).drawingCache
                    remover.saveBitmap(bitmap)
                }
            }
            5 -> {
                AIBackgroundRemover.DEFAULT_FLAG_VALUE

                Toast.makeText(remover, "manual Clicked", Toast.LENGTH_SHORT).show()
                (remover.binding().drawView as DrawView).setAction(EditMode.MANUAL_CLEAR)
                (remover.binding().gestureLayout as GestureFrameLayout).getController()
                    .getSettings().setPanEnabled(false)
                (remover.binding().gestureLayout as GestureFrameLayout).getController()
                    .getSettings().setRotationEnabled(false)
                (remover.binding().gestureLayout as GestureFrameLayout).getController()
                    .getSettings().setZoomEnabled(false)
            }
            else -> {
                AIBackgroundRemover.DEFAULT_FLAG_VALUE

                Toast.makeText(remover, "auto Clicked", Toast.LENGTH_SHORT).show()
                // getDailyInstance is called before the static isAdRemoved check, and its return
                // value is discarded.
                CodecLogger.getDailyInstance()
                if (CodecLogger.isAdRemoved()) {
                    // When ads are removed, processing starts at once with no dialog.
                    remover.startProcessing()
                } else {
                    val dialogBinding: WatchRewardedAdDialogBinding =
                        WatchRewardedAdDialogBinding.inflate(remover.layoutInflater)
                    // The no button is given to showBindingDialog and also gets its own
                    // DismissClickListener below. The yes button routes to ActionClickListener
                    // action 8 together with the dialog.
                    val cancelButton: TextView = dialogBinding.noButton
                    val dialog: AlertDialog =
                        AppUtils.showBindingDialog(remover, dialogBinding, cancelButton)
                    dialogBinding.yesButton.setOnClickListener(
                        ActionClickListener(
                            8, remover, dialog
                        )
                    )
                    cancelButton.setOnClickListener(DismissClickListener(dialog, 4))
                }
            }
        }
    }
}
