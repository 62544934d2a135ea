/*
 * Links a TabLayout and a ViewPager2, with the direction set by the constructor used: page changes
 * in the pager select the matching tab, and tab selections move the pager.
 */
package com.example.appboilerplate.activities;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback implements TabLayout.OnTabSelectedListener {
    public final TabLayout tabLayout;
    public HomeActivity activity;
    public ViewPager2 viewPager;

    /** As a tab listener: a selected tab moves viewPager to the tab's page. */
    public TabPageChangeCallback(HomeActivity activity, ViewPager2 viewPager) {
        this.tabLayout = null;
        this.activity = activity;
        this.viewPager = viewPager;
    }

    /**
     * Only this constructor sets tabLayout, which onPageSelected needs; activity and viewPager,
     * which onTabSelected needs, stay null here.
     */
    public TabPageChangeCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageSelected(int i) {
        this.tabLayout.selectTab(this.tabLayout.getTabAt(i), true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
