package com.adcolony.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorberia.wallpaper.R;

/** The app's view bindings of several small layouts (dialogs, panels) under one name. */
public class j3_2 implements ViewBinding {
    /** Which layout is bound. */
    public int b;
    /** The layout's root. */
    public View c;
    /** The bound child views, in the order the layout's binder passes them (image-source dialog: banner frame,
     * close, camera, gallery; permission notice: description, dismiss, title, settings). */
    public View d;
    public View e_3;
    public View f_3;
    public View g;
    /** The fifth bound view; only layouts with five children set it. */
    public View h;

    public j3_2() {
    }

    public j3_2(View root, View view1, View view2, View view3, View view4, int kind) {
        this(root, view1, view2, view3, view4, null, kind);
    }

    public j3_2(View root, View view1, View view2, View view3, View view4, View view5, int kind) {
        this.b = kind;
        this.c = root;
        this.d = view1;
        this.e_3 = view2;
        this.f_3 = view3;
        this.g = view4;
        this.h = view5;
    }

    /** The make-a-wallpaper choice (AI wallpaper or a photo), on the image-source dialog's layout. */
    public static j3_2 H(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.image_selection_source_selection_dialog, null, false);
        // Here the camera row opens the AI wallpaper screen and the gallery row the photo's source choice.
        ((TextView) root.findViewById(R.id.camera_label)).setText(R.string.ai_wallpaper);
        ((TextView) root.findViewById(R.id.gallery_label)).setText(R.string.photo);
        // The camera and gallery rows each hold their icon first; the icons take the taps.
        return new j3_2(root, root.findViewById(R.id.banner_container), root.findViewById(R.id.close),
                ((ViewGroup) root.findViewById(R.id.camera)).getChildAt(0),
                ((ViewGroup) root.findViewById(R.id.gallery)).getChildAt(0), 0);
    }

    /**
     * Inflates the seek-bar panel (not attached to the container) and binds its close button,
     * value label, seek bar and title, in that order.
     */
    public static j3_2 I(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_seekbar_panel, container, false);
        int missingId = R.id.close;
        View close = view.findViewById(missingId);
        if (close != null) {
            missingId = R.id.value;
            View value = view.findViewById(missingId);
            if (value != null) {
                missingId = R.id.seekbar;
                View seekBar = view.findViewById(missingId);
                if (seekBar != null) {
                    missingId = R.id.title;
                    View title = view.findViewById(missingId);
                    if (title != null) {
                        return new j3_2(view, close, value, seekBar, title, 2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    /**
     * Inflates the spend-or-watch dialog (ai_watchad_dialog, no parent) and binds its heading, close
     * button, proceed text and coin button text, in that order.
     */
    public static j3_2 J(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.ai_watchad_dialog, null, false);
        int missingId = R.id.heading;
        View heading = view.findViewById(missingId);
        if (heading != null) {
            missingId = R.id.close;
            View close = view.findViewById(missingId);
            if (close != null) {
                missingId = R.id.proceedText;
                View proceed = view.findViewById(missingId);
                if (proceed != null) {
                    missingId = R.id.coinBtnText;
                    View coinText = view.findViewById(missingId);
                    if (coinText != null) {
                        return new j3_2(view, heading, close, proceed, coinText, 3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    /** The permission notice: a title, a description and two buttons. */
    public static j3_2 K(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.custom_dialog_layout, null, false);
        return new j3_2(root, root.findViewById(R.id.description), root.findViewById(R.id.no),
                root.findViewById(R.id.title), root.findViewById(R.id.yes), 1);
    }

    @Override
    public View getRoot() {
        return c;
    }
}
