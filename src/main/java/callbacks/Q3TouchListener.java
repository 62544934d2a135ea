/*
 * Routes touch events to one of four static Q3 handlers chosen by selector: 0 goes to a, 1 to c, 2
 * to b, and anything else to d.
 */
package callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q3;

public final class Q3TouchListener implements View.OnTouchListener {
    public final int selector;
    public final Q3 target;

    public Q3TouchListener(Q3 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The handler's boolean is returned unchanged; true tells the view that the touch was
     * consumed.
     */
    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (selector) {
            case 0: return Q3.a(target, view, motionEvent);
            case 1: return Q3.c(target, view, motionEvent);
            case 2: return Q3.b(target, view, motionEvent);
            default: return Q3.d(target, view, motionEvent);
        }
    }
}
