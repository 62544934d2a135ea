/*
 * Handles the result of a bitmap load for MainCutOutActivity. When the bitmap arrives, it becomes
 * the image holder's background and the activity's currentDrawable. The eraser text turns white
 * while the other two tools take the unselected colour, and the pointer and manual-clear settings
 * appear. Once the drawing view is ready, the shimmer is hidden and the eraser button is clicked;
 * a failed load shows a toast.
 */
package com.example.appboilerplate.ai_module;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import targets.ImageTarget;

public final class CutOutBitmapCallback extends ImageTarget {
    public final MainCutOutActivity activity;

    public CutOutBitmapCallback(MainCutOutActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        BitmapDrawable imgDrawable = new BitmapDrawable(activity.getResources(), bitmap);
        activity.imageHolder.setBackground(imgDrawable);
        activity.eraserButton.setBackground(activity.getResources().getDrawable(R.drawable.eraser_image));
        activity.eraserText.setTextColor(activity.getResources().getColor(R.color.white));
        activity.penRemoverButton.setBackground(activity.getResources().getDrawable(R.drawable.pen_remover_image));
        activity.penRemoverText.setTextColor(activity.getResources().getColor(R.color.unselected));
        activity.backgroundChangeButton.setBackground(activity.getResources().getDrawable(R.drawable.background_change_image));
        activity.backgroundChangeText.setTextColor(activity.getResources().getColor(R.color.unselected));
        activity.findViewById(R.id.pointer_setting).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.manual_clear_settings_layout).setVisibility(View.VISIBLE);
        // Cleared so the background-change mode matches the tool styling set above.
        activity.backgroundChangeSelected = false;
        // The background is set again after the eraser click, so imageHolder ends up showing this
        // bitmap whatever that click's handler changes.
        activity.drawingView.runWhenReady(() -> {
            AppsKitSDKUtils.setVisibility(false, activity.loadingShimmer);
            activity.eraserButton.performClick();
            activity.imageHolder.setBackground(imgDrawable);
        });
        activity.currentDrawable = imgDrawable;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholderDrawable) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // String.valueOf yields "null" when no error drawable is passed, so the toast still shows.
        AppsKitSDKUtils.makeToast(String.valueOf(errorDrawable));
    }
}
