/*
 * One throttled click listener serves the sticker editor's toolbar, and its mode decides both the
 * tag given to the base class and the action run in performAction. Modes 0 and 1 hide and show the
 * layers panel, 2 opens the sticker sheet, 3 goes back, 4 and 5 redo and undo, 6 starts the export
 * on a worker thread through StickerTask, and any other value leaves sticker-adding mode. Every
 * action works on state held by AIStickerActivity: its binding, stickerController and
 * stickersBottomSheet.
 */
package app.ai.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SwitchableImagesBinding
import com.example.appboilerplate.ai_module.AIStickerActivity
import com.example.appboilerplate.utils.ThrottledClickListener
import com.dorberia.wallpaper.R
import com.xiaopo.flying.sticker.StickerView
import runnables.DelayedAction
import app.ui.StickerSheetFragment
import editor.BottomBarState as AdsManager

class EditorToolListener(
    private val activity11: AIStickerActivity,
    val mode: Int
) : ThrottledClickListener(
    when (mode) {
        /**
         * The tag names the action for throttling; values outside 0..7 reuse CloseLayers, while
         * performAction runs the mode 7 branch for them.
         */
        0 -> "CloseLayers"
        1 -> "OpenLayers"
        2 -> "Stickers"
        3 -> "Back"
        4 -> "Redo"
        5 -> "Undo"
        6 -> "Next"
        7 -> "AddSticker"
        else -> "CloseLayers"
    }
) {
    override fun performAction(view: View) {
        when (mode) {
            0 -> {
                val layout = activity11.binding.layersLayout as ConstraintLayout
                layout.visibility = View.GONE
            }
            1 -> {
                val layout = activity11.binding.layersLayout as ConstraintLayout
                layout.visibility = View.VISIBLE
            }
            2 -> {
                val binding = (activity11.binding.switchableImages as SwitchableImagesBinding)
                // Comparing constantState instead of the Drawable objects matches any drawable
                // loaded from the same resource, because getDrawable returns a new instance on
                // each call.
                if (binding.secondImage.background?.constantState ==
                    activity11.resources.getDrawable(R.drawable.sticker_icon_unselected).constantState
                ) {
                    binding.secondImage.background =
                        activity11.resources.getDrawable(R.drawable.sticker_icon_selected)
                    binding.firstImage.background =
                        activity11.resources.getDrawable(R.drawable.image_icon_unselected)
                } else {
                    // If the sticker tab was already selected, it is only reset to unselected and
                    // the image tab is left alone; the sheet opens either way.
                    binding.secondImage.background =
                        activity11.resources.getDrawable(R.drawable.sticker_icon_unselected)
                }
                activity11.isPickingImage = true
                activity11.bottomBarState = AdsManager.IN_STICKER
                activity11.stickersBottomSheet = StickerSheetFragment.newInstance("stickers")
                activity11.stickersBottomSheet?.show(
                    activity11.supportFragmentManager,
                    "StickersBottomSheet"
                )
            }

            3 -> {
                activity11.onBackPressed()
            }
            4 -> {
                val n = activity11.stickerController!!
                // Skipped while the history is locked
                if (!n.history.isLock && activity11.stickerController!!.canRedo()) {
                    activity11.stickerController!!.redo()
                }
                // Both buttons are refreshed after every attempt, even a skipped one, so their
                // enabled state follows canUndo and canRedo.
                activity11.binding.undoButton.setEnabled(
                    activity11.stickerController != null && activity11.stickerController!!.canUndo()
                )
                activity11.binding.redoButton.setEnabled(
                    activity11.stickerController != null && activity11.stickerController!!.canRedo()
                )
            }

            5 -> {

                // Undo checks the history's lockCount instead of isLock, and runs only when that
                // count is zero or less and an undo step exists.
                if (activity11.stickerController!!.history.lockCount <= 0 && activity11.stickerController!!.canUndo()) {

                    activity11.stickerController!!.undo()
                }
                activity11.binding.undoButton.setEnabled(
                    activity11.stickerController != null && activity11.stickerController!!.canUndo()
                )
                activity11.binding.redoButton.setEnabled(
                    activity11.stickerController != null && activity11.stickerController!!.canRedo()
                )
            }

            6 -> {
                // The loading view is shown before the thread starts because StickerTask mode 2
                // renders and saves the canvas on that thread and, on success, opens the text
                // editor one second later.
                activity11.binding.loadingView.setVisibility(View.VISIBLE)
                val task = StickerTask(
                    activity11,
                    2
                )
                val thread = Thread(task)
                thread.start()
            }
            else -> {
                // Leaving sticker mode pops the back stack synchronously, hands the sheet to
                // BottomSheetDismisser through DelayedAction with 10 on the UI thread, hides the
                // add and options controls and shows the image tabs again.
                activity11.supportFragmentManager.popBackStackImmediate()
                activity11.stickersBottomSheet?.let { bottomSheet ->
                    activity11.runOnUiThread(
                        DelayedAction(
                            BottomSheetDismisser(bottomSheet, 1), 10
                        )
                    )
                }
                (activity11.binding.stickerView as StickerView).p(false)
                // INVISIBLE keeps their space in the layout, so the surrounding views don't move.
                activity11.binding.addStickerButton.setVisibility(View.INVISIBLE)
                (activity11.binding.stickerOptionsLayout as ConstraintLayout).setVisibility(View.INVISIBLE)
                (activity11.binding.switchableImages as SwitchableImagesBinding).root.setVisibility(View.VISIBLE)
            }
        }
    }
}
