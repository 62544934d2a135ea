/*
 * Keeps a TabLayout in step with a ViewPager2: whenever a page is selected, by swipe or in code,
 * the tab at the same index is selected too.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeCallback2 extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public TabPageChangeCallback2(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override     // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        TabLayout tabLayout = this.tabLayout;
        tabLayout.selectTab(tabLayout.getTabAt(i), true);
    }

}
