/*
 * Connects StaticWallpaperSliderActivity to page changes and to the permission flow. A page change
 * stores that page's wallpaper as currentWallpaper and shows either the action controls or a
 * placeholder. The permission callbacks show the reason and settings dialogs with text taken from
 * resources, and a granted result applies the wallpaper at wallpaperUrl.
 */
package com.example.appboilerplate.activities;

import android.content.Context;
import android.widget.Toolbar;
import android.view.View;

import com.example.appboilerplate.model.SingleWallpaperModel;
import com.dorberia.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import dialog.PermissionDialogPresenter;
import pager.PageChangeListener;
import permission.PermissionDeniedListener;
import permission.PermissionDetailsListener;
import permission.PermissionRationaleListener;

public final class WallpaperSliderCallbacks implements PageChangeListener, PermissionDetailsListener, PermissionDeniedListener, PermissionRationaleListener {
    public final StaticWallpaperSliderActivity activity;

    public WallpaperSliderCallbacks(StaticWallpaperSliderActivity staticWallpaperSliderActivity) {
        this.activity = staticWallpaperSliderActivity;
    }

    @Override
    public void onPageChanged(int i) {
        StaticWallpaperSliderActivity sliderActivity = this.activity;
        // getWallpaperAt can return null for a page; that selects the placeholder branch, and
        // currentWallpaper is still overwritten with the null.
        SingleWallpaperModel model = sliderActivity.adapter.getWallpaperAt(i);
        sliderActivity.currentWallpaper = model;
        if (model == null) {
            // Placeholder pages hide the action, toolbar and bottom views with INVISIBLE, which
            // keeps their layout space, and show the placeholder.
            sliderActivity.binding.actionLayout.setVisibility(View.INVISIBLE);
            sliderActivity.binding.placeholderView.setVisibility(View.VISIBLE);
            ((Toolbar) sliderActivity.binding.toolbar).setVisibility(View.INVISIBLE);
            sliderActivity.binding.bottomLayout.setVisibility(View.INVISIBLE);
        } else {
            model.getPath();
            sliderActivity.binding.actionLayout.setVisibility(View.VISIBLE);
            sliderActivity.binding.placeholderView.setVisibility(View.GONE);
            ((Toolbar) sliderActivity.binding.toolbar).setVisibility(View.VISIBLE);
            sliderActivity.binding.bottomLayout.setVisibility(View.VISIBLE);
            // bindCurrentWallpaper runs only after currentWallpaper is set and the views are made
            // visible.
            sliderActivity.bindCurrentWallpaper();
        }
    }

    @Override
    public void onForwardToSettings(PermissionDialogPresenter permissionDialogPresenter, ArrayList arrayList) {
        Context context = this.activity;
        // The denied permissions in arrayList go to the settings dialog along with localized
        // message, confirm and cancel texts.
        permissionDialogPresenter.showSettingsDialog(context.getString(R.string.allow_permissions_manually), context.getString(R.string.ok_text),
                context.getString(R.string.cancel), arrayList);
    }

    @Override
    public void onResult(boolean z) {
        StaticWallpaperSliderActivity sliderActivity = this.activity;
        // A false result leaves the wallpaper unapplied and does nothing else.
        if (z) {
            sliderActivity.applyWallpaper(sliderActivity.wallpaperUrl);
        }
    }

    @Override
    public void onExplainReason(PermissionDialogPresenter permissionDialogPresenter, List list) {
        Context context = this.activity;
        permissionDialogPresenter.showReasonDialog(context.getString(R.string.permission_detail), context.getString(R.string.ok_text), context.getString(R.string.cancel), list);
    }
}
