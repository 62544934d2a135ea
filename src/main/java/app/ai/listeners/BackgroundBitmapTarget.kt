/*
 * Takes a loaded Bitmap in the a override and wraps it in a BitmapDrawable built with the
 * remover's resources. It then sets that drawable as the background of the remover's
 * backgroundLayout. The d and h overrides do nothing.
 */
package app.ai.listeners

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.example.appboilerplate.ai_module.AIBackgroundRemover
import y0.b_2

class BackgroundBitmapTarget(private val remover: AIBackgroundRemover) : b_2<Bitmap>(0) {
    override fun a(resource: Bitmap) {
        val drawable: Drawable = BitmapDrawable(remover.resources,resource)
        remover.binding().backgroundLayout.setBackground(drawable)
    }

    override fun d(drawable: Drawable?) {}

    override fun h(drawable: Drawable?) {}
}
