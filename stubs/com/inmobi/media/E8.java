// Stand-in for InMobi SDK internals (not served): only what the app calls.
package com.inmobi.media;

import android.view.View;

/** An ad view element; a records a click on it. */
public class E8 {
    public View lastClickedView;
    public int clickCount;

    public static void a(E8 element, View view) {
        element.lastClickedView = view;
        element.clickCount++;
    }
}
