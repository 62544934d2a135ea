/*
 * Runs after a sticker load attempt on AIStickerActivity. If isReady is still true, it clears the
 * flag, pops the back stack and shows a poor-connectivity toast. Otherwise it adds the
 * DrawableSticker held in the shared AtomicReference, with the flag false for case 0 and true for
 * any other id. Both paths end by calling popFragment.
 */
package app.ai.listeners

import android.widget.Toast
import com.example.appboilerplate.ai_module.AIStickerActivity
import sticker.DrawableSticker
import java.util.concurrent.atomic.AtomicReference

class StickerConnectivityRunnable(private val activity: AIStickerActivity, private val reference: AtomicReference<Any>, private val caseId:Int) : Runnable {
    override fun run() {
        when(caseId){
            0 -> {
                if (activity.isReady) {
                    // Because isReady is reset here, a later run of either case sees false and
                    // takes the add-sticker path.
                    activity.isReady = false
                    activity.supportFragmentManager.popBackStack()
                    Toast.makeText(
                        activity,
                        "Internet connectivity Poor Or Disconnected",
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.popFragment()
                } else {
                    // The reference must hold a DrawableSticker by the time this runs; null or any
                    // other type throws at the cast.
                    activity.addStickerWithLabel(reference.get() as DrawableSticker, false)
                    activity.popFragment()
                }
            }
            else -> {
                if (activity.isReady) {
                    activity.isReady = false
                    activity.supportFragmentManager.popBackStack()
                    Toast.makeText(
                        activity,
                        "Internet connectivity Poor Or Disconnected",
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.popFragment()
                } else {
                    // This is the same as case 0 except that true is passed to
                    // addStickerWithLabel.
                    activity.addStickerWithLabel(reference.get() as DrawableSticker, true)
                    activity.popFragment()
                }
            }
        }
    }
}
