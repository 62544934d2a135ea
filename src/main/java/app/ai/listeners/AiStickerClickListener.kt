/*
 * Turns clicks in the sticker and text editor into edits on AITextStckerActivity. action picks one
 * of the companion's ten behaviours, and the constructor overload picks the event name passed to
 * ThrottledClickListener. performAction reads and writes the activity's binding views and
 * stickerHelper directly, so the activity must have set these up before any click arrives. Several
 * branches keep views in step: undo and redo buttons are re-enabled from the helper after each
 * attempt, and drawing mode follows the actions container's visibility.
 */
package app.ai.listeners

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import com.example.appboilerplate.ai_module.AITextStckerActivity
import com.example.appboilerplate.ai_module.AIWaterMarkActivity
import com.example.appboilerplate.ai_module.ResultActivity
import com.example.appboilerplate.utils.ThrottledClickListener
import com.dorberia.wallpaper.R
import app.logging.CodecLogger

class AiStickerClickListener private constructor(
    val activity: AITextStckerActivity,
    val action: Int,
    eventName: String
) : ThrottledClickListener(eventName) {

    /**
     * The marker value is never read; only its type selects this overload and the "Draw" event
     * name.
     */
    constructor(activity: AITextStckerActivity, action: Int, marker: Byte) : this(activity, action, "Draw")

    /**
     * As with the Byte overload, only the Boolean type matters here; it selects "CloseLayers".
     */
    constructor(activity: AITextStckerActivity, action: Int, marker: Boolean) : this(
        activity,
        action,
        "CloseLayers"
    )

    /**
     * Through this overload, CLOSE_MENU, CLOSE_LAYERS, DRAW_MODE and any unknown action all get
     * "CloseManu", so "Draw" and "CloseLayers" come only from the marker overloads.
     */
    constructor(activity: AITextStckerActivity, action: Int) : this(
        activity,
        action,
        when (action) {
            ADD_LAYERS -> "AddLayers"
            UNDO -> "Undo"
            REDO -> "Redo"
            NEXT -> "Next"
            BACK -> "Back"
            STICKER_VIEW -> "StickerView"
            TEXT_VIEW -> "AddText"
            else -> "CloseManu"
        }
    )

    override fun performAction(view: View) {
        val activity = this.activity
        val action = this.action
        when (action) {
            CLOSE_MENU -> {
                activity.binding.drawingView.setIsDraw(false)
                activity.binding.actionsContainer.setVisibility(View.GONE)
            }

            CLOSE_LAYERS -> {
                activity.binding.frameLayout.setVisibility(View.GONE)
            }

            ADD_LAYERS -> {
                activity.binding.frameLayout.setVisibility(View.VISIBLE)
            }

            UNDO -> {
                // An undo is skipped while the helper reports busy, but the button states below
                // are refreshed either way so they match the helper's history.
                if (!activity.stickerHelper!!.state.isBusy) {
                    if (activity.stickerHelper!!.canUndo()) {
                        activity.stickerHelper!!.undo()
                    }
                }
                activity.binding.redo.setEnabled(activity.stickerHelper?.canRedo() == true)
                activity.binding.undo.setEnabled(activity.stickerHelper?.canUndo() == true)
            }

            REDO -> {
                // Redo is gated on activeCount rather than isBusy: with activeCount 0 a redo can
                // run, and with 1 or more it is skipped.
                if (activity.stickerHelper!!.state.activeCount <= 0) {
                    if (activity.stickerHelper!!.canRedo()) {
                        activity.stickerHelper!!.redo()
                    }
                }
                activity.binding.redo.setEnabled(activity.stickerHelper?.canRedo() == true)
                activity.binding.undo.setEnabled(activity.stickerHelper?.canUndo() == true)
            }

            NEXT -> {
                activity.binding.animationContainer.setVisibility(View.VISIBLE)
                if (CodecLogger.isProPurchased()) {
                    activity.binding.actionsContainer.setVisibility(View.GONE)
                    activity.binding.stickerView.setControlsVisible(false)
                    val intent = Intent(activity, ResultActivity::class.java)
                    intent.putExtra("key", 1)
                    intent.putExtra("isEdit", false)
                    // The launch is posted to mainHandler to run 1000 ms later rather than started
                    // here, so animationContainer stays on screen in the meantime.
                    activity.mainHandler.postDelayed(StartActivityTask(intent, activity, 1), 1000)
                } else {
                    // The actions bar and sticker controls are hidden before captureStickerBitmap
                    // runs below.
                    activity.binding.actionsContainer.setVisibility(View.GONE)
                    activity.binding.stickerView.setControlsVisible(false)

                    val intent = Intent(activity, AIWaterMarkActivity::class.java)

                    // The watermark is only shown while the image is exported
                    activity.binding.waterMark.setVisibility(View.VISIBLE)
                    // The capture runs synchronously between the two visibility changes, so it is
                    // taken while the watermark view is set to VISIBLE.
                    intent.putExtra("with_water_mark", activity.captureStickerBitmap(true))
                    activity.binding.waterMark.setVisibility(View.GONE)
                    activity.mainHandler.postDelayed(
                        StartActivityTask(
                            intent,
                            activity,
                            0
                        ), 1000
                    )
                }
            }

            BACK -> {
                activity.onBackPressed()
            }

            STICKER_VIEW -> {
                // popBackStackImmediate runs the pop synchronously, so the fragment is already
                // gone before the background options are shown.
                activity.supportFragmentManager.popBackStackImmediate()
                activity.binding.stickerView.setControlsVisible(false)
                // INVISIBLE keeps the bar's space in the layout, unlike the GONE used by other
                // branches.
                activity.binding.bottomBarRv.setVisibility(View.INVISIBLE)
                activity.binding.backgorundOptionsView.root.setVisibility(View.VISIBLE)
            }

            TEXT_VIEW -> {
                // Backgrounds are matched by constantState because each getDrawable call returns a
                // new Drawable, while drawables loaded from the same resource share a constant
                // state.
                if (activity.binding.backgorundOptionsView.secondImage.getBackground()?.constantState
                    == activity.resources.getDrawable(R.drawable.text_image).constantState
                ) {
                    activity.binding.backgorundOptionsView.secondImage
                        .setBackground(activity.resources.getDrawable(R.drawable.text_image_unselected))
                } else {
                    activity.binding.backgorundOptionsView.firstImage
                        .setBackground(activity.resources.getDrawable(R.drawable.hand_image))
                    activity.binding.backgorundOptionsView.secondImage
                        .setBackground(activity.resources.getDrawable(R.drawable.text_image))
                }
                // Both branches then open the text dialog with empty text and the default
                // typeface.
                val typeface = Typeface.DEFAULT
                activity.showEditTextDialog("", typeface, true)
            }

            DRAW_MODE -> {
                // Example: a firstImage showing hand_image becomes hand_image_selected and
                // secondImage becomes unselected; any other background, including the selected
                // one, resets to hand_image.
                if (activity.binding.backgorundOptionsView.firstImage
                        .getBackground()?.constantState
                    == activity.resources.getDrawable(R.drawable.hand_image).constantState
                ) {
                    activity.binding.backgorundOptionsView.secondImage
                        .setBackground(activity.resources.getDrawable(R.drawable.text_image_unselected))
                    activity.binding.backgorundOptionsView.firstImage
                        .setBackground(activity.resources.getDrawable(R.drawable.hand_image_selected))
                } else {
                    activity.binding.backgorundOptionsView.firstImage
                        .setBackground(activity.resources.getDrawable(R.drawable.hand_image))
                }
                // Drawing and the actions container switch together; INVISIBLE counts as not
                // visible, so in that state drawing is turned on.
                if (activity.binding.actionsContainer.getVisibility() == View.VISIBLE) {
                    activity.binding.drawingView.setIsDraw(false)
                    activity.binding.actionsContainer.setVisibility(View.GONE)
                } else {
                    activity.binding.drawingView.setIsDraw(true)
                    activity.binding.actionsContainer.setVisibility(View.VISIBLE)
                }
            }

            else -> {
                // Reached only by action values outside 0 to 9.
                activity.onDrawModeToggle(view)
            }
        }
    }

    companion object {
        const val CLOSE_MENU: Int = 0
        const val CLOSE_LAYERS: Int = 1
        const val ADD_LAYERS: Int = 2
        const val UNDO: Int = 3
        const val REDO: Int = 4
        const val NEXT: Int = 5
        const val BACK: Int = 6
        const val STICKER_VIEW: Int = 7
        const val TEXT_VIEW: Int = 8
        const val DRAW_MODE: Int = 9
    }
}
