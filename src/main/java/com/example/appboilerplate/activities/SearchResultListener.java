/*
 * Keeps HomeActivity in step with the selected tab. The pager moves to the tab's position, the
 * title shows the tab's text, that text is stored as receivedString and logged, and then
 * AdsHelper.incrementClickCount runs.
 */
package com.example.appboilerplate.activities;

import android.util.Log;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.pentabitessentials.ads_manager.AdsHelper;

import java.util.Objects;

import tabs.TabItem;
import tabs.TabSelectedListener;

public final class SearchResultListener implements TabSelectedListener {
    public final HomeActivity activity;
    public final ViewPager2 pager;

    public SearchResultListener(HomeActivity homeActivity, ViewPager2 viewPager2) {
        this.activity = homeActivity;
        this.pager = viewPager2;
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        int position = tab.position;
        this.pager.setCurrentItem(position);
        HomeActivity homeActivity = this.activity;
        ((TextView) homeActivity.binding.titleText).setText(tab.text);
        CharSequence text = tab.text;
        // A null tab text throws here, after the title has already been set from it, so the title
        // changes while receivedString keeps its old value.
        Objects.requireNonNull(text);
        homeActivity.receivedString = text.toString();
        Log.d("rss", "openWallpaperSliderFromSearchResult#3: ReceivedString " + homeActivity.receivedString);
        AdsHelper.incrementClickCount();
    }
}
