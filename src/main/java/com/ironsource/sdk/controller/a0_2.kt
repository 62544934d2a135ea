package com.ironsource.sdk.controller

import com.dorberia.wallpaper.R
import com.example.appboilerplate.ai_module.AITextStckerActivity
import sticker.TextSticker

/**
 * The app's observer functions of editor LiveData, chosen by kind. Kind 7: the text sticker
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
            // Kind 6: the sticker editor's font list; it has no text to set a font on (its font panel
            // is the text editor's), so it only keeps the list live.
            6 -> {}
            else -> throw UnsupportedOperationException("a0_2 kind $kind is not written yet")
        }
    }
}
