// Stand-in for AutoImageSlider's slider view (not served): only what the app calls.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view showing one of pageCount slides; run() moves to the next slide (after the last, back to the first).
 * b is the handler the auto-cycle is posted on, f_3 the time between slides in ms.
 */
public class SliderView extends FrameLayout implements Runnable {
    public final Handler b = new Handler(Looper.getMainLooper());
    public int f_3 = 2000;
    public int pageCount;
    public int currentPage;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void run() {
        if (pageCount > 0) {
            currentPage = (currentPage + 1) % pageCount;
        }
    }
}
