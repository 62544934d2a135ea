// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** A fullscreen ad unit: the activity and placement it is shown on. */
public class gl {
    public WeakReference<Activity> host;
    public String placement;

    public static void r(gl unit, Activity activity, String placement) {
        unit.host = new WeakReference<>(activity);
        unit.placement = placement;
    }
}
