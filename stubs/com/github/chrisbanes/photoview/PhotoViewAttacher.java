// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): only what the app calls.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** The rectangle, in view coordinates, the image is drawn in; null without an image. */
    public RectF c() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (rect.width() <= 0 || rect.height() <= 0) {
            rect.set(0, 0, imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight(),
                    imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom());
        } else {
            imageView.getImageMatrix().mapRect(rect);
        }
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect;
    }
}
