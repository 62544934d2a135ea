package pager;

import android.view.View;

/**
 * Applies a page's look for its position in a pager (0 centred, -1 one page left, +1 one page right).
 */
public interface PageTransform {
    void transformPage(View view, float position);
}
