/*
 * Runnable whose mode selects one editor step for AIStickerActivity. Mode 0 opens
 * AITextStckerActivity with the last saved image path, 1 and 3 show the Replacing Sticker loading
 * message, 2 renders the sticker container to a bitmap and saves it, and any other value resizes
 * the sticker view to the photo's displayed bounds. Mode 2 leads to mode 0: after a successful
 * save it posts a new StickerTask 0 to the main looper one second later, so the next screen reads
 * the path that the save just set.
 */
package app.ai.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import com.example.appboilerplate.ai_module.AIStickerActivity
import com.example.appboilerplate.ai_module.AITextStckerActivity
import com.github.chrisbanes.photoview.PhotoView
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.xiaopo.flying.sticker.StickerView
import app.logging.GalleryImageSaver

class StickerTask(private val activity: AIStickerActivity  ,val mode:Int) : Runnable {
    override fun run() {
        when(mode){
            0->{
                val intent = Intent(activity, AITextStckerActivity::class.java)
                intent.putExtra("path",GalleryImageSaver.getInstance().savedPath)
                activity.startActivity(intent)
            }
            1->{
                activity.showLoading("Replacing Sticker")
            }
            2->{
                (activity.binding.stickerView as StickerView).p(false)
                val localImageSaver = GalleryImageSaver.getInstance()
                val view = activity.binding.stickerViewContainer as FrameLayout
                // The bitmap takes the container's current width and height, so a container that
                // has not been laid out yet (size 0) makes createBitmap throw.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = android.graphics.Canvas(bitmap)
                view.draw(canvas)
                // The save result is cast to Boolean; on false nothing is logged and no navigation
                // happens.
                if ((localImageSaver.saveImage(bitmap, true) as Boolean)) {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logWithTag(
                        "STICKET",
                        AppsKitSDKLogType.INFO,
                        "Image saved path: " + GalleryImageSaver.getInstance().savedPath
                    )
                    // Posting to the main looper makes startActivity run on the UI thread, even
                    // when this mode was started on a worker thread.
                    Handler(Looper.getMainLooper()).postDelayed(
                        StickerTask(
                            activity,
                            0
                        ), 1000L
                    )
                }
            }
            3->{
                activity.showLoading("Replacing Sticker")

            }
            else->{
                val zoomLayoutBounds = (activity.binding.photoView as PhotoView).attacher!!.c()

                // Width and height are the bounds' extents truncated to Int; for example, left
                // 12.5 and right 732.9 give a width of 720, and Gravity.CENTER centres the view in
                // its FrameLayout parent.
                val layoutParams = FrameLayout.LayoutParams(
                    (zoomLayoutBounds!!.right - zoomLayoutBounds.left).toInt(),
                    (zoomLayoutBounds.bottom - zoomLayoutBounds.top).toInt(),
                    Gravity.CENTER
                )

                // Apply the calculated size to the StickerView
                (activity.binding.stickerView as StickerView).setLayoutParams(layoutParams)
            }
        }
    }
}
