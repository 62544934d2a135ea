package com.inmobi.media;

/** An SDK step holder; its scheduled steps have no work of their own beyond being run. */
public class h7_2 {
    public static void a(b2_2 source, h7_2 target) {
    }
}
