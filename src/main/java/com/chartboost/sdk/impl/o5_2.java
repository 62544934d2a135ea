package com.chartboost.sdk.impl;

import android.view.View;

/** A clickable ad element; a records the click on its view. */
public class o5_2 {
    public View lastClickedView;
    public int clickCount;

    public static void a(o5_2 element, View view) {
        element.lastClickedView = view;
        element.clickCount++;
    }
}
