package com.inmobi.media;

import android.app.ApplicationExitInfo;

/** An SDK task that is handed the app's last exit record. */
public class a1_2 {
    public static void a(a1_2 target, ApplicationExitInfo exitInfo) {
    }
}
