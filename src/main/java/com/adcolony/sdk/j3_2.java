package com.adcolony.sdk;

import android.view.LayoutInflater;
import android.view.View;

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

    public j3_2(Object root, Object view1, Object view2, Object view3, Object view4, int kind) {
        this.b = kind;
        this.c = root;
        this.d = view1;
        this.e_3 = view2;
        this.f_3 = view3;
        this.g = view4;
    }

    @Override
    public View getRoot() {
        return (View) c;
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
                        return new j3_2(view, heading, close, proceed, coinText, 2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
