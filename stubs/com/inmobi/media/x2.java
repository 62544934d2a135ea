// Stand-in for InMobi SDK internals (not served): only what the app calls.
package com.inmobi.media;

import android.view.View;

/** An ad view element; a records a click on it. */
public class x2 {
    public View lastClickedView;
    public int clickCount;

    public static void a(x2 element, View view) {
        element.lastClickedView = view;
        element.clickCount++;
    }
}
