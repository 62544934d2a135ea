// Stand-in for a scrolling view's internals (renamed, not served so): only what the app calls.
package widgets;

import android.content.Context;
import android.widget.HorizontalScrollView;

/** A scroll view with a scroll state (0 idle, 1 dragging, 2 settling) that can be put back at its start. */
public class AutoScrollView extends HorizontalScrollView {
    private int scrollState;

    public AutoScrollView(Context context) {
        super(context);
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    /** Stops any fling and scrolls back to the start. */
    public void resetScroll() {
        fling(0);
        scrollTo(0, 0);
    }
}
