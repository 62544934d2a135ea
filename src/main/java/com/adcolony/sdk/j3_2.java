package com.adcolony.sdk;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dorberia.wallpaper.R;

/** The app's view bindings of several small layouts (dialogs, panels) under one name. */
public class j3_2 implements ViewBinding {
    /** Which layout is bound. */
    public final int b;
    /** The root view. */
    public final Object c;
    /** The bound child views, in the order the layout's binder passes them. */
    public final Object d;
    public final Object e_3;
    public final Object f_3;
    public final Object g;
    /** The fifth bound view; only layouts with five children set it. */
    public final Object h;

    public j3_2(Object root, Object view1, Object view2, Object view3, Object view4, int kind) {
        this(root, view1, view2, view3, view4, null, kind);
    }

    public j3_2(Object root, Object view1, Object view2, Object view3, Object view4, Object view5, int kind) {
        this.b = kind;
        this.c = root;
        this.d = view1;
        this.e_3 = view2;
        this.f_3 = view3;
        this.g = view4;
        this.h = view5;
    }

    /** The bound layout's root (c). */
    @Override
    public View getRoot() {
        return (View) c;
    }

    /**
     * Inflates the watch-a-video dialog (watch_rewarded_ad_dialog, not attached) and binds its
     * banner frame, no button and yes button as d, f_3 and g. The layout has no close icon, so
     * e_3 is null.
     */
    public static j3_2 J(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.watch_rewarded_ad_dialog, null, false);
        int missingId = R.id.banner_ad;
        View bannerAd = view.findViewById(missingId);
        if (bannerAd != null) {
            missingId = R.id.no;
            View no = view.findViewById(missingId);
            if (no != null) {
                missingId = R.id.title;
                if (view.findViewById(missingId) != null) {
                    missingId = R.id.yes;
                    View yes = view.findViewById(missingId);
                    if (yes != null) {
                        return new j3_2((ConstraintLayout) view, bannerAd, null, no, yes, 6);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    /**
     * Inflates the yes/no dialog (custom_dialog_layout, not attached) and binds its description,
     * no button, title and yes button, in that order, with its banner frame as the fifth view.
     */
    public static j3_2 K(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.custom_dialog_layout, null, false);
        int missingId = R.id.banner_ad;
        View bannerAd = view.findViewById(missingId);
        if (bannerAd != null) {
            missingId = R.id.description;
            View description = view.findViewById(missingId);
            if (description != null) {
                missingId = R.id.no;
                View no = view.findViewById(missingId);
                if (no != null) {
                    missingId = R.id.title;
                    View title = view.findViewById(missingId);
                    if (title != null) {
                        missingId = R.id.yes;
                        View yes = view.findViewById(missingId);
                        if (yes != null) {
                            return new j3_2((ConstraintLayout) view, description, no, title, yes, bannerAd, 5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
