/*
 * Runs on the main thread after LoadImageTask has posted it. It either shows a connectivity toast
 * when loading failed, or swaps the previously selected sticker for the newly decoded one in the
 * controller, the sticker view and the layers list. The two AtomicReferences are shared with the
 * loading task, which fills them on its worker thread before posting this runnable. The fragment
 * is popped in both cases.
 */
package app.ai.listeners

import android.widget.Toast
import com.example.appboilerplate.ai_module.AIStickerActivity
import sticker.DrawableSticker as b_2
import java.util.concurrent.atomic.AtomicReference

class ApplyImageResult(
    private val activity: AIStickerActivity,
    private val previousSticker: AtomicReference<b_2?>,
    private val newSticker: AtomicReference<b_2?>
, val mode: Int) : Runnable {
    override fun run() {
                // The loading tasks set isReady to true when their download or decode throws, so
                // true means failure here; it is cleared so the next attempt starts fresh.
                if (activity.isReady) {
                    Toast.makeText(
                        activity,
                        "Internet connectivity Poor Or Disconnected",
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.isReady = false
                } else {
                    if (activity.stickerController != null) {
                        activity.stickerController!!
                            .swapLayers(previousSticker.get(), newSticker.get())
                    }
                    if (activity.stickerController != null) {
                        val stickerController = activity.stickerController!!
                        val stickerView = stickerController.stickerView
                        stickerView.n(previousSticker.get(), newSticker.get())
                        stickerView.invalidate()
                    }

                    // Both references are dereferenced with !!, so this step needs the load to
                    // have filled them.
                    if (activity.layersAdapter != null) {
                        activity.layersAdapter!!
                            .replaceLayer(
                                previousSticker.get()!!
                                    .tag, newSticker.get()!!.drawable
                            )
                    }
                }
                activity.popFragment()
            }
}
