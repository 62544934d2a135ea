/*
 * Reacts to LiveData changes on the main screen by swapping fragments; type decides what the value
 * is and where the result goes. Types 0 to 3 load a list, preview or empty fragment into the
 * activity's containers. Any other type takes a WallpaperSection and switches to the category tab
 * only for the section with ordinal 3. Each branch casts obj unchecked, so each observer must be
 * attached to LiveData of the matching type, or the cast throws ClassCastException.
 */
package com.example.appboilerplate.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.utils.WallpaperSection;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorberia.wallpaper.R;

import app.ui.CategoryFragment;
import ui.EmptyFragment;
import app.ui.ImagePreviewFragment;
import app.ui.WallpaperListFragment;

import java.util.List;

public final class MainStateObserver implements Observer {
    public final int type;
    public final MainActivity activity;

    public MainStateObserver(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                WallpaperModel wallpaper = (WallpaperModel) obj;
                TextView textView = (TextView) mainActivity.binding.titleView;
                String str_text = wallpaper.getTitle();
                textView.setText(str_text);
                // The chosen wallpaper sets the title and is stored in the view model before
                // WallpaperListFragment is loaded into flFragment.
                mainActivity.wallpaperViewModel.selectWallpaper(wallpaper);
                mainActivity.loadFragment(new WallpaperListFragment(), R.id.flFragment, true);
                return;
            case 1:
                WallpaperModel wallpaper2 = (WallpaperModel) obj;
                int mode = MainActivity.DEFAULT_MODE;
                mainActivity.getClass();
                int TYPE_2 = 0;
                ImagePreviewFragment selectedWallpaperFragment = new ImagePreviewFragment();
                Bundle bundle = new Bundle();
                // The two preview branches differ in param2, which is 0 here and 1 in the list
                // branch, and in the last loadFragment argument, which is false here and true
                // there.
                bundle.putInt("param2", TYPE_2);
                selectedWallpaperFragment.setArguments(bundle);
                mainActivity.loadFragment(selectedWallpaperFragment, R.id.tabs_container, false);
                return;
            case 2:
                List<WallpaperModel> list = (List<WallpaperModel>) obj;
                int mode2 = MainActivity.DEFAULT_MODE;
                mainActivity.getClass();
                int listType = 1;
                ImagePreviewFragment selectedWallpaperFragment2 = new ImagePreviewFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("param2", listType);
                selectedWallpaperFragment2.setArguments(bundle2);
                mainActivity.loadFragment(selectedWallpaperFragment2, R.id.tabs_container, true);
                return;
            case 3:
                int mode3 = MainActivity.DEFAULT_MODE;
                mainActivity.getClass();
                EmptyFragment emptyFragment = new EmptyFragment();
                mainActivity.loadFragment(emptyFragment, R.id.tabs_container, true);
                return;
            default:
                int mode4 = MainActivity.DEFAULT_MODE;
                mainActivity.getClass();
                // The check uses the enum's declaration position, so reordering WallpaperSection
                // changes which section opens the categories tab; every other section is ignored.
                if (((WallpaperSection) obj).ordinal() == 3) {
                    TextView textView2 = (TextView) mainActivity.binding.titleView;
                    int resId = R.string.categories_title;
                    textView2.setText(resId);
                    BottomNavigationView bottomNav = (BottomNavigationView) mainActivity.binding.bottomNavigation;
                    int ids = R.id.category;
                    // The title and the bottom navigation are updated before the fragment is
                    // shown, and this branch uses showFragment rather than loadFragment.
                    bottomNav.setSelectedItemId(ids);
                    CategoryFragment categoryFragment = new CategoryFragment();
                    mainActivity.showFragment(categoryFragment);
                    return;
                }
                return;
        }
    }
}
