/*
 * Keeps a TabLayout in step with a ViewPager2 by selecting the tab at each newly selected page
 * position and moving the indicator along.
 */
package com.example.appboilerplate.activities;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabSyncPageListener extends ViewPager2.OnPageChangeCallback {

    public final TabLayout tabLayout;

    public TabSyncPageListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
