package com.adcolony.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorberia.wallpaper.R;

/** The app's view bindings of several small layouts (dialogs, panels) under one name. */
public class j3_2 implements ViewBinding {
    /** The layout's root. */
    public View c;
    /** The image-source dialog's banner frame, or the permission notice's description. */
    public View d;
    /** The image-source dialog's close button, or the permission notice's dismiss button. */
    public View e_3;
    /** The image-source dialog's camera option, or the permission notice's title. */
    public View f_3;
    /** The image-source dialog's gallery option, or the permission notice's settings button. */
    public View g;

    /** The image-source dialog (gallery or camera). */
    public static j3_2 H(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.image_selection_source_selection_dialog, null, false);
        j3_2 binding = new j3_2();
        binding.c = root;
        binding.d = root.findViewById(R.id.banner_container);
        binding.e_3 = root.findViewById(R.id.close);
        binding.f_3 = root.findViewById(R.id.camera);
        binding.g = root.findViewById(R.id.gallery);
        return binding;
    }

    /** The permission notice: a title, a description and two buttons. */
    public static j3_2 K(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.custom_dialog_layout, null, false);
        j3_2 binding = new j3_2();
        binding.c = root;
        binding.d = root.findViewById(R.id.description);
        binding.e_3 = root.findViewById(R.id.no);
        binding.f_3 = root.findViewById(R.id.title);
        binding.g = root.findViewById(R.id.yes);
        return binding;
    }

    @Override
    public View getRoot() {
        return c;
    }
}
