package com.chartboost.mediation.referenceadapter.sdk;

import android.view.View;

import app.ui.binding.RelativeImagesBinding;
import app.wallpaper.ui.ColorPickerAdapter;

/**
 * Click on a list row; mode picks the list. Mode 1 is a color swatch of ColorPickerAdapter (value is
 * its color, binding its RelativeImagesBinding): the check icon moves to it, it becomes the
 * selected color and the adapter's listener is told.
 */
public final class a_2 implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object value;
    public final Object holder;
    public final Object binding;

    public a_2(int mode, Object owner, Object value, Object holder, Object binding) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1: {
                ColorPickerAdapter adapter = (ColorPickerAdapter) owner;
                RelativeImagesBinding row = (RelativeImagesBinding) binding;
                Integer color = (Integer) value;
                if (adapter.selectedView != null) {
                    adapter.selectedView.setVisibility(View.INVISIBLE);
                }
                adapter.selectedView = row.secondImage;
                adapter.selectedView.setVisibility(View.VISIBLE);
                adapter.selectedColor = color;
                if (adapter.listener != null) {
                    adapter.listener.onColorSelected(color);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("No click action for mode " + mode);
        }
    }
}
