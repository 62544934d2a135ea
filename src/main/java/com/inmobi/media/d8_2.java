package com.inmobi.media;

import android.view.View;

import java.lang.ref.WeakReference;

/** Host of tappable D7 items: remembers the last item tapped and the view it was tapped on. */
public class d8_2 {
    public D7 lastClicked;
    public View lastClickedView;

    /** A tap on view, which shows item in host. */
    public static void a(d8_2 host, D7 item, View view) {
        item.clicks++;
        host.lastClicked = item;
        host.lastClickedView = view;
    }

    /** Steps on a weakly held host; they have no work of their own beyond being run. */
    public static void a(WeakReference reference) {
    }

    public static void b(WeakReference reference) {
    }
}
