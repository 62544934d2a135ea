/*
 * Applies a segmentation result as a cutout mask to a copy of a bitmap. The result's buffer and
 * size are stored in the shared MaskBuffer, a mutable copy of the original is made, each pixel
 * with a low mask value is cleared to transparent, and the buffer is rewound before the copy goes
 * to the callback.
 */
package com.example.appboilerplate.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import imagecallbacks.BitmapResultCallback
import app.segmentation.MaskBuffer
import segmentation.SegmentationResult

class BitmapMaskApplier(
    val state: MaskBuffer,
    val resultCallback: BitmapResultCallback,
    val originalBitmap: Bitmap,
) : (SegmentationResult) -> Unit {

    override fun invoke(result: SegmentationResult) {
        val output = result.buffer
        val buffer = state
        buffer.mask = output
        buffer.sampleSize = result.width
        buffer.sampleCount = result.height
        
        val original = originalBitmap
        var mutableMask = original.copy(original.getConfig()!!, true)
        val isMutable = mutableMask.isMutable
        // When copy does not give a mutable bitmap, the original is drawn onto a new bitmap of the
        // same size and config instead.
        if (!isMutable) {
            val copy = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig()!!)
            val canvas = Canvas(copy)
            canvas.drawBitmap(original, Matrix(), null)
            mutableMask = copy
        }
        val height = buffer.sampleCount
        var y = 0
        while (y < height) {
            val width = buffer.sampleSize
            var x = 0
            while (x < width) {
                val data = buffer.mask
                // Pixels with a low mask value are treated as background and cleared.
                val alpha = ((1.0 - data.float) * 255).toInt()
                // Each read moves the buffer forward one sample, so samples map to pixels row by
                // row. For example, mask 0.95 gives (0.05*255)=12 and the pixel is kept, while 0.5
                // gives 127 and it is cleared.
                if (alpha > 20) {
                    mutableMask.setPixel(x, y, Color.argb(0, 0, 0, 0))
                }
                x++
            }
            y++
        }
        val rewindData = buffer.mask
        // Rewinding lets the stored mask be read again from its start.
        rewindData.rewind()
        resultCallback.onResult(mutableMask)
    }
}
