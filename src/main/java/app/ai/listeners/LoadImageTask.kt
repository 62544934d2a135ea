/*
 * Background runnable that replaces the selected sticker with an image loaded from a URL in mode 0
 * or from a content URI in mode 1. It first queues a StickerTask that shows the Replacing Sticker
 * loading state. It then reads the current sticker, decodes the new bitmap and stores both in the
 * two AtomicReferences it shares with ApplyImageResult. Whatever the outcome, it finally posts
 * ApplyImageResult to the activity's main handler, and that runnable either makes the swap or
 * reports the failure.
 */
package app.ai.listeners

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.example.appboilerplate.ai_module.AIStickerActivity
import sticker.DrawableSticker as b_2
import java.net.URL
import java.util.concurrent.atomic.AtomicReference

class LoadImageTask : Runnable {
    private val activity: AIStickerActivity
    private val uri: String?
    val mode:Int
    /**
     * Gets the sticker that was selected when the task ran, so ApplyImageResult knows which layer
     * to replace.
     */
    private val currentSticker: AtomicReference<b_2?>
    /**
     * Gets the new sticker that wraps the decoded bitmap.
     */
    private val resultHolder: AtomicReference<b_2?>

    /**
     * Activity first selects the content-URI path, mode 1; the constructor that takes uri first
     * selects the URL path, mode 0.
     */
    constructor(
        activity: AIStickerActivity,
        uri: String?,
        currentSticker: AtomicReference<b_2?>,
        resultHolder: AtomicReference<b_2?>
    ) {
        this.activity = activity
        this.uri = uri
        this.currentSticker = currentSticker
        this.resultHolder = resultHolder
        mode=1

    }

    constructor(
        uri: String?,
        activity: AIStickerActivity,
        currentSticker: AtomicReference<b_2?>,
        resultHolder: AtomicReference<b_2?>
    ) {
        this.activity = activity
        this.uri = uri
        this.currentSticker = currentSticker
        this.resultHolder = resultHolder
        mode=0
    }

    override fun run() {
        when(mode){
            0->{
                // Posted to the main looper because showLoading works on views; it is only queued,
                // so loading goes on here without waiting for it.
                Handler(Looper.getMainLooper()).post(
                    StickerTask(
                        activity,
                        1
                    )
                )
                try {
                    // The selection is read before the download, so a change of selection during
                    // the download doesn't change which sticker gets replaced.
                    val selected = activity.binding.stickerView.getCurrentSticker() as b_2?
                    val myBitmap = URL(uri).openConnection().getInputStream().use {
                        BitmapFactory.decodeStream(it)
                    }
                    val d = BitmapDrawable(activity.getResources(), myBitmap)
                    // Both references are set only after decoding succeeds; on failure they keep
                    // their earlier values and isReady is set, so ApplyImageResult shows the toast
                    // instead of swapping.
                    currentSticker.set(selected)
                    resultHolder.set(b_2(d))
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.isReady=true
                }

                activity.mainHandler.post(
                    ApplyImageResult(
                        activity, currentSticker, resultHolder,0
                    )
                )
            }
            else->{
                // Mode 3 shows the same loading message as mode 1.
                Handler(Looper.getMainLooper()).post(
                    StickerTask(
                        activity,
                        3
                    )
                )
                try {
                    val selected = activity.binding.stickerView.getCurrentSticker() as b_2?
                    val myBitmap = activity.getContentResolver().openInputStream(
                        Uri.parse(
                            uri
                        )
                    )?.use {
                        BitmapFactory.decodeStream(it)
                    }
                    val d = BitmapDrawable(activity.getResources(), myBitmap)
                    currentSticker.set(selected)
                    resultHolder.set(b_2(d))
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.isReady=true
                }

                activity.mainHandler.post(
                    ApplyImageResult(
                        activity, currentSticker, resultHolder,1
                    )
                )
            }
        }
    }
}
