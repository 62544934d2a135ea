package com.inmobi.media;

import android.app.Activity;

/**
 * Shows an ad either in an activity or in a Ya container, at a time; the stand-in steps have no
 * work of their own beyond being run.
 */
public class n0_2 {
    public static void a(n0_2 target, Activity activity, long time, boolean flag, La listener) {
    }

    public static void a(n0_2 target, Ya container, long time, boolean flag, La listener) {
    }
}
