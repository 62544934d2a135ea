/*
 * Connects a TabLayout to a ViewPager2: each tab selection moves the pager to the page at that
 * tab's index. Unselect and reselect events are ignored.
 */
package ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves a pager to the selected tab's page. mode 2 scrolls there smoothly; any other mode jumps.
 */
public final class PagerTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 pager;
    public final int mode;

    public PagerTabSelectedListener(ViewPager2 pager, int mode) {
        this.pager = pager;
        this.mode = mode;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only the exact value 2 animates the scroll. Any other value, including 0 or a negative
        // number, jumps straight to the page.
        if (mode == 2) {
            pager.setCurrentItem(tab.getPosition(), true);
        } else {
            pager.setCurrentItem(tab.getPosition(), false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
