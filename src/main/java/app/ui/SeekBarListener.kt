/*
 * Serves as one SeekBar listener for six controls, chosen by `kind`. On each progress change it
 * writes the value to a label and applies it live, then saves it in a field of the target. On
 * release, onStopTrackingTouch reads that saved field, not the seek bar, to commit the value.
 * Kinds 0, 3 and 5 act on the current TextSticker of the hosting AITextStckerActivity and skip the
 * sticker when none is selected. Kinds 1, 2 and 4 forward to the fragment listener's changed and
 * finished pair, and any other kind only sets the pencil size.
 */
package app.ui

import android.widget.SeekBar
import android.widget.TextView
import com.example.appboilerplate.ai_module.AITextStckerActivity
import sticker.TextSticker
import java.text.MessageFormat

class SeekBarListener(@JvmField val target: Any, @JvmField val kind: Int) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                // MessageFormat formats the Integer with locale grouping, so in an English locale
                // a progress of 1500 displays as "1,500".
                val fragment = target as LetterSpacingFragment
                (fragment.binding.e_3 as TextView).setText(
                    MessageFormat.format(
                        "{0}",
                        *arrayOf(Integer.valueOf(progress))
                    )
                )
                // The fragment listener must be AITextStckerActivity, or this cast throws
                // ClassCastException.
                val activity = fragment.listener as AITextStckerActivity
                // With no sticker selected, the label still updates and the value is still saved.
                if (activity.binding.stickerView.getCurrentSticker() != null) {
                    activity.stickerHelper!!.setTextLetterSpacing(
                        progress,
                        activity.binding.stickerView.getCurrentSticker() as TextSticker
                    )
                }
                // Saved here for onStopTrackingTouch, which commits this value rather than reading
                // the seek bar.
                fragment.currentValue = progress
            }

            1 -> {
                val fragment = target as OpacityFragment
                (fragment.binding.e_3 as TextView).setText(
                    MessageFormat.format(
                        "{0}",
                        *arrayOf(Integer.valueOf(progress))
                    )
                )
                // Live update only; the final value is reported separately when the touch ends.
                fragment.listener.onOpacityChanged(progress)
                fragment.currentValue = progress
            }

            2 -> {
                val fragment = target as RotationFragment
                (fragment.binding.e_3 as TextView).setText(
                    MessageFormat.format(
                        "{0}",
                        *arrayOf(Integer.valueOf(progress))
                    )
                )
                fragment.listener.onRotationChanged(progress)
                fragment.currentValue = progress
            }

            3 -> {
                val fragment = target as ShadowFragment
                (fragment.binding.e_3 as TextView).setText(
                    MessageFormat.format(
                        "{0}",
                        *arrayOf(Integer.valueOf(progress))
                    )
                )
                val activity = fragment.listener as AITextStckerActivity
                if (activity.binding.stickerView.getCurrentSticker() != null) {
                    activity.stickerHelper!!.setTextShadow(
                        progress,
                        activity.binding.stickerView.getCurrentSticker() as TextSticker
                    )
                }
                // shadowValue is what kind 3's stop handler commits.
                fragment.shadowValue = progress
            }

            4 -> {
                val fragment = target as SizeFragment
                (fragment.binding.e_3 as TextView).setText(
                    MessageFormat.format(
                        "{0}",
                        *arrayOf(Integer.valueOf(progress))
                    )
                )
                fragment.listener.onSizeChanged(progress)
                fragment.sizeValue = progress
            }

            5 -> {
                val fragment = target as VerticalSpacingFragment
                (fragment.binding.e_3 as TextView).setText(
                    MessageFormat.format(
                        "{0}",
                        *arrayOf(Integer.valueOf(progress))
                    )
                )
                val activity = fragment.listener as AITextStckerActivity
                if (activity.binding.stickerView.getCurrentSticker() != null) {
                    val helper = activity.stickerHelper!!
                    val currentSticker = activity.binding.stickerView
                        .getCurrentSticker() as TextSticker
                    // Spacing becomes purely additive: a multiplier of 1 plus progress as extra
                    // pixels, so progress 12 gives spacingAdd 12f. Relayout comes before
                    // invalidate so the redraw uses the new layout.
                    currentSticker.spacingMultiplier = 1.0f
                    currentSticker.spacingAdd = progress.toFloat()
                    currentSticker.updateTextLayout()
                    helper.stickerView.invalidate()
                }
                // spacingBackup is the value kind 5's stop handler commits.
                fragment.spacingBackup = progress
            }

            else -> {
                // Any kind outside 0–5 treats the target as the activity itself rather than a
                // fragment.
                val activity = target as AITextStckerActivity
                activity.binding.seekbarProgress.setText(
                    MessageFormat.format(
                        "{0}",
                        *arrayOf(Integer.valueOf(progress))
                    )
                )
                // The pencil size changes on every move, and this kind has no release handling.
                activity.binding.drawingView.setPencilSize(progress)
            }
        }
    }

    /**
     * Touch start needs no action for any kind.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    /**
     * Commits the last saved value; a tap without movement commits whatever the field already
     * held. Kinds outside 0–5 do nothing here.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (kind) {
            0 -> {
                val fragment = target as LetterSpacingFragment
                val value = fragment.currentValue
                val activity = fragment.listener as AITextStckerActivity
                val currentSticker =
                    activity.binding.stickerView.getCurrentSticker() as TextSticker?
                if (currentSticker != null) {
                    // The helper receives the new value and the sticker's previous textPaddingY,
                    // so textPaddingY must be overwritten only afterwards; reversing the order
                    // would pass the new value twice.
                    activity.stickerHelper!!.translateText(
                        currentSticker,
                        value,
                        currentSticker.textPaddingY
                    )
                    currentSticker.textPaddingY = value
                }
            }

            1 -> {
                val fragment = target as OpacityFragment
                // The finished callback receives the value saved by the last progress change.
                fragment.listener.onOpacityFinished(fragment.currentValue)
            }

            2 -> {
                val fragment = target as RotationFragment
                fragment.listener.onRotationFinished(fragment.currentValue)
            }

            3 -> {
                val fragment = target as ShadowFragment
                val value = fragment.shadowValue
                val activity = fragment.listener as AITextStckerActivity
                val currentSticker =
                    activity.binding.stickerView.getCurrentSticker() as TextSticker?
                if (currentSticker != null) {
                    // Passes the previous textBackgroundColor before it is overwritten with the
                    // shadow value, in the same order as kind 0.
                    activity.stickerHelper!!.setTextPosition(
                        currentSticker,
                        value,
                        currentSticker.textBackgroundColor
                    )
                    currentSticker.textBackgroundColor = value
                }
            }

            4 -> {
                val fragment = target as SizeFragment
                fragment.listener.onSizeFinished(fragment.sizeValue)
            }

            5 -> {
                val fragment = target as VerticalSpacingFragment
                val value = fragment.spacingBackup
                val activity = fragment.listener as AITextStckerActivity
                val currentSticker =
                    activity.binding.stickerView.getCurrentSticker() as TextSticker?
                if (currentSticker != null) {
                    // Passes the previous textPaddingX before it is overwritten with the spacing
                    // value; the order matters here as in kind 0.
                    activity.stickerHelper!!.recordTextChange(
                        currentSticker,
                        value,
                        currentSticker.textPaddingX
                    )
                    currentSticker.textPaddingX = value
                }
            }
        }
    }
}
