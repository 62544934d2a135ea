package com.google.firebase.remoteconfig.internal;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ai.listeners.LoadBitmapTask;
import app.ai.listeners.LoadImageTask;
import app.logging.BillingResult;
import app.logging.PurchasesListener;
import app.wallpaper.ui.ColorPickerAdapter;
import callbacks.ColorSelectionCallback;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.ai_module.AIStickerActivity;
import com.example.appboilerplate.ai_module.AITextStckerActivity;

/**
 * The app's holder for a callback's target, chosen by kind. Kind 0: the SDK application whose
 * onConfigsReadyToUse the remote-config fetch listener calls. Kind 22: the subscription screen
 * whose owned purchases a query returns, to be acknowledged. Kind 28: the text sticker editor
 * whose drawing brush takes the colour picked in its colour list. Kind 27: the sticker editor, given the
 * image picked in the photo picker (none when the picker was closed without a pick).
 */
public final class d_2 implements PurchasesListener, ColorSelectionCallback, ActivityResultCallback<Uri> {
    public final Object c;
    public final int kind;

    public d_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    /** A second target, for kinds that carry two (kind 20: an analytics event time and the decoder counters). */
    public Object d;

    public d_2(Object c, Object d, int kind) {
        this(c, kind);
        this.d = d;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        if (kind == 22 && billingResult.responseCode == 0 && list != null) {
            // The subscription screen is itself a purchases listener: it acknowledges what it is given.
            ((PurchasesListener) c).onPurchasesResponse(billingResult, list);
        }
    }

    @Override
    public void onColorSelected(Integer color) {
        if (kind == 28) {
            AITextStckerActivity activity = (AITextStckerActivity) c;
            // Position 0 of the list is the palette image, not a colour, so it sets no brush colour.
            if (color != R.drawable.color_pallete_img) {
                activity.getBinding().drawingView.setColor(color);
                ColorPickerAdapter adapter = (ColorPickerAdapter) activity.getBinding().colorsRv.getAdapter();
                adapter.selectedColor = color;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (kind == 27 && uri != null) {
            AIStickerActivity activity = (AIStickerActivity) c;
            if (activity.isPickingImage()) {
                // A new photo sticker from the picked image, read through the content resolver (the
                // activity-first form; addStickerFromFile reads a URL, for the sticker sheet's stickers).
                activity.showLoading("Adding Sticker");
                activity.getExecutor().execute(new LoadBitmapTask(activity, uri.toString(), new AtomicReference()));
            } else {
                // The picked image replaces the current photo sticker's image (read through the content
                // resolver).
                activity.getExecutor().execute(new LoadImageTask(activity, uri.toString(), new AtomicReference(),
                        new AtomicReference()));
            }
        }
    }
}
