package com.ironsource.sdk.controller

import android.content.Intent
import app.ai.listeners.RunnableListener
import app.ai.listeners.S3PathTask
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.wallpaper.R
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity
import com.example.appboilerplate.ai_module.AIStickerActivity
import com.example.appboilerplate.model.SingleS3DataObject
import com.example.appboilerplate.ai_module.AITextStckerActivity
import sticker.TextSticker

/**
 * The app's observer functions of editor LiveData, chosen by kind. Kind 6: the sticker editor's
 * picked sticker (below). Kind 7: the text sticker
 * editor's picked colour (SelectionViewModel.selectedColor) becomes the selected text sticker's
 * colour, recorded in its undo history. Other kinds are not written yet and refuse to run.
 */
class a0_2(val owner: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            7 -> {
                val activity = owner as AITextStckerActivity
                val color = value as Int?
                // -1 is the "nothing picked yet" placeholder, and the palette entry is an image,
                // not a colour.
                if (color == null || color == -1 || color == R.drawable.color_pallete_img) return
                val sticker = activity.binding.stickerView.currentSticker
                if (sticker is TextSticker) {
                    activity.stickerHelper!!.setTextColor(color, sticker)
                }
                activity.binding.redo.isEnabled = activity.stickerHelper?.canRedo() == true
                activity.binding.undo.isEnabled = activity.stickerHelper?.canUndo() == true
            }
            // Kind 6: a sticker picked in the sticker editor's sheet (FontViewModel.selectedSticker,
            // posted by StickersAdapter). Free items (all for pro) go on at once, as the cut-out
            // screen's backgrounds do: a rewarded ad first for type 1, the subscription screen for the
            // paid types. From the sticker tab it is added as "Sticker N"; from Edit it replaces the
            // current sticker's picture (S3PathTask kinds 0 and 2).
            6 -> {
                val activity = owner as AIStickerActivity
                val item = value as SingleS3DataObject? ?: return
                activity.stickersBottomSheet?.dismiss()
                val task = S3PathTask(activity, item, if (activity.isPickingImage) 0 else 2)
                when (item.type) {
                    0 -> task.run()
                    1 -> AdsHelper.showRewardedAdForActivity(activity, RunnableListener(task, 1))
                    else -> activity.startActivity(Intent(activity, UpdatedSubscriptionActivity::class.java))
                }
            }
            else -> throw UnsupportedOperationException("a0_2 kind $kind is not written yet")
        }
    }
}
