// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

import android.view.View;
import android.view.ViewGroup;

public class w6_2$a {
    /** Puts the new view where the old one was. */
    public static void b(w6_2 holder, View oldView, View newView) {
        if (oldView != null && oldView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) oldView.getParent();
            int index = parent.indexOfChild(oldView);
            parent.removeView(oldView);
            if (newView != null) {
                parent.addView(newView, index);
            }
        }
        holder.shown = newView;
    }
}
