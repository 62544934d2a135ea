/*
 * Wraps a sticker for display, taking its tag as the title and choosing a preview drawable by the
 * sticker's kind.
 */
package com.example.appboilerplate.model;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.example.appboilerplate.activities.AdBaseActivity;
import com.dorberia.wallpaper.R;

import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextSticker;

public final class IconItemModel {
    public Drawable drawable;
    public final Sticker item;
    public final String title;

    public IconItemModel(Sticker sticker, AdBaseActivity activity) {
        this.item = sticker;
        this.title = sticker.tag;
        // Drawable stickers supply their own drawable, and text stickers get the fixed uppercase
        // resource loaded with the activity as Context; any other sticker type leaves drawable
        // null.
        boolean isDrawableSticker = sticker instanceof DrawableSticker;
        Sticker itemSticker = this.item;
        if (isDrawableSticker) {
            this.drawable = itemSticker.getDrawable();
        } else if (itemSticker instanceof TextSticker) {
            this.drawable = ContextCompat.getDrawable(activity, R.drawable.uppercase);
        }
    }
}
