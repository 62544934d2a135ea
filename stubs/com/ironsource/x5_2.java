// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

/** A banner layout: gives the ad view its layout parameters. */
public class x5_2 {
    public View adView;

    public static void J(x5_2 layout, View view, FrameLayout.LayoutParams params) {
        layout.adView = view;
        if (view != null) {
            view.setLayoutParams(params);
        }
    }
}
