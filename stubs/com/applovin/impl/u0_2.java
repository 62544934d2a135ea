// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Presents a fullscreen ad over an activity. */
public class u0_2 {
    public q0 current;
    public WeakReference<Activity> host;

    public static void b(u0_2 presenter, q0 ad, Activity activity) {
        presenter.current = ad;
        presenter.host = new WeakReference<>(activity);
        ad.shown = true;
    }
}
