/*
 * Moves a pager to the selected tab's position, with mode choosing the pager type and how it
 * moves. Material tab events are turned into a TabItem and handled by the same code.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tabs.TabItem;
import tabs.TabSelectedListener;

public final class TabSelectionPagerListener implements TabSelectedListener, TabLayout.OnTabSelectedListener {
    public final ViewGroup pager;
    /**
     * Modes 0, 1 and 2 need a ViewPager2 and any other value needs a ViewPager; otherwise the cast
     * in onTabSelected throws ClassCastException.
     */
    public final int mode;

    public TabSelectionPagerListener(ViewGroup pager, int mode) {
        this.mode = mode;
        this.pager = pager;
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        switch (mode) {
            default:
                ((ViewPager) pager).setCurrentItem(tab.position);
                return;
            // Mode 2 asks for a smooth scroll explicitly; mode 1 uses the one-argument form, which
            // also scrolls smoothly.
            case 2:
                ((ViewPager2) pager).setCurrentItem(tab.position, true);
                return;
            case 1:
                ((ViewPager2) pager).setCurrentItem(tab.position);
                return;
            case 0:
                ViewPager2 viewPager = (ViewPager2) pager;
                viewPager.setCurrentItem(tab.position);
                // Mode 0 also keeps one page on each side of the current page laid out.
                viewPager.setOffscreenPageLimit(1);
                return;
        }
    }

    /** A Material tab row reports its selection as a TabItem with the same position and text. */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TabItem item = new TabItem();
        item.position = tab.getPosition();
        item.text = tab.getText();
        onTabSelected(item);
    }

    /**
     * Unselecting or reselecting a tab does not move the pager.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
