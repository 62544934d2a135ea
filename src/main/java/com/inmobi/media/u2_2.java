package com.inmobi.media;

/** An SDK step holder; its scheduled steps have no work of their own beyond being run. */
public class u2_2 {
    public static void a() {
    }

    public static void a(i2_2 source, f5_2 target) {
    }
}
