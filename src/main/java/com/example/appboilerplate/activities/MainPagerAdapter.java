/*
 * Supplies ViewPager2 pages: in mode 0 the three tabs of FavWallpapersActivity, otherwise one page
 * per HomeActivity category. Each createFragment call first logs a TAB analytics event named from
 * the screen id and the page label, then builds a WallpapersFragment for that page. Any mode but 0
 * casts the activity to HomeActivity, and mode 0 casts it to FavWallpapersActivity from page 2 up.
 */
package com.example.appboilerplate.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;

import java.util.ArrayList;
import java.util.List;

import ids.AppIdHelper;
import fragments.WallpapersFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {

    // 0: FavWallpapersActivity tabs | otherwise: HomeActivity categories
    public final int mode;
    public final AdBaseActivity activity;

    public MainPagerAdapter(AdBaseActivity activity, FragmentManager fragmentManager, Lifecycle lifecycle, int mode) {
        super(fragmentManager, lifecycle);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (mode == 0) {
            return 3;
        } else {
            // Page count comes from wallpaperCategories while labels come from categoryNames by
            // index, so categoryNames must hold at least as many entries as wallpaperCategories.
            return ((HomeActivity) activity).wallpaperCategories.size();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // Label example: mode 0 page 1 logs "1"; in home mode the label is the category name at
        // that index.
        com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger.getInstance().fireAnalyticsEvent(
                activity,
                analytics.AdsSdkHelper.getDefaultInstance().buildEventNameWithId(
                        AppIdHelper.toId(activity.screenId),
                        AppsKitSDKEventType.TAB,
                        mode == 0 ? "" + position : (String) ((HomeActivity) activity).categoryNames.get(position)
                )
        );

        if (mode == 0) {
            Fragment fragment;
            // Page 0 reads the list saved under LIVE_LIKED_WALLPAPERSo and page 1 the one under
            // DOUBLE_LIKED_WALLPAPERSo, each deserialized with its own type token; page 2 and any
            // higher position show WallpaperManager2's favourites with scroll ads inserted.
            if (position != 0) {
                if (position == 1) {
                    com.example.appboilerplate.utils.WallpaperManager2.getSharedInstance();
                    fragment = WallpapersFragment.newInstance(position, (List) com.example.appboilerplate.utils.PreferenceStore.getAppInstance()
                            .getObject("DOUBLE_LIKED_WALLPAPERSo",
                                    new FavWallpapersActivity$PagerAdapter$2().getType()));
                } else {
                    fragment = WallpapersFragment.newInstance(position, ((FavWallpapersActivity) activity)
                            .insertScrollAds("favoritescr_scroll", "favoritescr_scroll",
                                    com.example.appboilerplate.utils.WallpaperManager2.getSharedInstance().getFavouriteWallpapers()));
                }
            } else {
                com.example.appboilerplate.utils.WallpaperManager2.getSharedInstance();
                fragment = WallpapersFragment.newInstance(position, (List) com.example.appboilerplate.utils.PreferenceStore.getAppInstance()
                        .getObject("LIVE_LIKED_WALLPAPERSo",
                                new FavWallpapersActivity$PagerAdapter$1().getType()));
            }
            return fragment;

        } else {
            HomeActivity homeActivity = (HomeActivity) activity;
            // The shared LiveData is created once, then overwritten on every call, so it holds the
            // list of the most recently created page; setValue needs the main thread.
            if (homeActivity.viewModel.allWallpapers == null) {
                homeActivity.viewModel.allWallpapers = new MutableLiveData<>();
            }
            homeActivity.viewModel.allWallpapers.setValue(
                    (List) homeActivity.wallpaperCategories.get(homeActivity.categoryNames.get(position)));
            Fragment fragment = new WallpapersFragment();
            Bundle args = new Bundle();
            // The cast needs the category list to be an ArrayList; the same list goes into the
            // arguments together with the page position and category name.
            args.putParcelableArrayList("LST", (ArrayList) homeActivity.wallpaperCategories.get(homeActivity.categoryNames.get(position)));
            args.putInt("POS", position);
            args.putString("NAME", (String) homeActivity.categoryNames.get(position));
            fragment.setArguments(args);
            return fragment;
        }
    }
}
