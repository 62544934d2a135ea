// Stand-in for a view-pager library's base adapter (renamed package, not served): only what the app calls.
package pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** A pager adapter whose pages are their own views; subclasses give the page count. */
public abstract class BasePagerAdapter extends PagerAdapter {
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
