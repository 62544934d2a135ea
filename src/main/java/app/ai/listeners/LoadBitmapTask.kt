/*
 * Background runnable that decodes a bitmap from a network URL in mode 0 or from a content URI in
 * mode 1, wraps it in a b_2 and stores it in the shared AtomicReference. The order of the
 * constructor arguments selects the mode: uri first gives 0 and activity first gives 1. Whether
 * decoding works or fails, it then posts DecodeLock to the activity's main handler, passing 1 for
 * the URL path and 0 for the content path, so the result is handled on the main thread.
 */
package app.ai.listeners

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.example.appboilerplate.ai_module.AIStickerActivity
import sticker.DrawableSticker as b_2
import java.net.URL
import java.util.concurrent.atomic.AtomicReference

class LoadBitmapTask : Runnable {
    private val activity: AIStickerActivity
    private val uri: String?
    private val result: AtomicReference<b_2?>
    val mode:Int

    /**
     * Activity first selects the content-URI path, mode 1.
     */
    constructor(
        activity: AIStickerActivity,
        uri: String?,
        result: AtomicReference<b_2?>
    ) {
        this.activity = activity
        this.uri = uri
        this.result = result
        mode=1

    }

    /**
     * Uri first selects the network URL path, mode 0.
     */
    constructor(
        uri: String?,
        activity: AIStickerActivity,
        result: AtomicReference<b_2?>
    ) {
        this.activity = activity
        this.uri = uri
        this.result = result
        mode=0

    }

    override fun run() {
            when(mode){
                0->{
                    try {
                        // use closes the stream after decoding, even if decodeStream throws.
                        val myBitmap = URL(uri).openConnection().getInputStream().use {
                            BitmapFactory.decodeStream(it)
                        }
                        val d = BitmapDrawable(activity.getResources(), myBitmap)
                        result.set(b_2(d))
                    } catch (e: Exception) {
                        // On any failure isReady is set to true, which the main-thread step reads
                        // as an error; result keeps whatever it held before.
                        e.printStackTrace()
                        activity.isReady=true

                        val message = e.message
                    }
                    // This is posted outside the try, so the main thread is told in both the
                    // success and the failure case.
                    activity.mainHandler.post(
                        DecodeLock(
                            activity, result,1
                        )
                    )
                }
                else->{
                    try {
                        // openInputStream can return null; the safe call then skips use and
                        // myBitmap is null.
                        val myBitmap = activity.getContentResolver().openInputStream(
                            Uri.parse(
                                uri
                            )
                        )?.use { BitmapFactory.decodeStream(it) }
                        val d = BitmapDrawable(activity.getResources(), myBitmap)
                        result.set(b_2(d))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity.isReady=true

                        val message = e.message
                    }
                    activity.mainHandler.post(
                        DecodeLock(
                            activity, result,0
                        )
                    )
                }
            }
    }
}
