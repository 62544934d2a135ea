package com.example.appboilerplate.activities;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public TabPageChangeCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageSelected(int i) {
        // Mirrors the pager position onto the tab strip so swiping also moves the selected tab.
        this.tabLayout.selectTab(this.tabLayout.getTabAt(i), true);
    }
}
