package com.inmobi.media;

import android.content.Context;

/** An SDK step holder; its scheduled steps have no work of their own beyond being run. */
public class h1_2 {
    public static void a(Context context, h1_2 target) {
    }
}
