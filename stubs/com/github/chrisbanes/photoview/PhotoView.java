// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): only what the app calls.
// A plain ImageView: it shows the image as its scale type says; zooming is only a flag here.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /** Reports where the image is drawn. */
    public PhotoViewAttacher attacher;
    private boolean zoomable = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attacher = new PhotoViewAttacher(this);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

}
