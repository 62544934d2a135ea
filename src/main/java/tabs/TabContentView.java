package tabs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A tab's view; its content is the space its visible children take.
 */
public class TabContentView extends LinearLayout {
    public TabContentView(Context context) {
        super(context);
    }

    /** Width from the leftmost to the rightmost edge of the visible children. */
    public int getContentWidth() {
        int left = Integer.MAX_VALUE;
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                left = Math.min(left, child.getLeft());
                right = Math.max(right, child.getRight());
            }
        }
        return left == Integer.MAX_VALUE ? 0 : right - left;
    }

    /** Height from the top to the bottom edge of the visible children. */
    public int getContentHeight() {
        int top = Integer.MAX_VALUE;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                top = Math.min(top, child.getTop());
                bottom = Math.max(bottom, child.getBottom());
            }
        }
        return top == Integer.MAX_VALUE ? 0 : bottom - top;
    }
}
