package com.inmobi.media;

/** An SDK step holder; its scheduled steps have no work of their own beyond being run. */
public class r1_2 {
    public static void b(k_2 target, String value) {
    }
}
