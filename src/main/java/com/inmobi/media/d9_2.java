package com.inmobi.media;

/** An SDK step holder; its scheduled steps have no work of their own beyond being run. */
public class d9_2 {
    public static void a(q8_2 source, t8_2 target) {
    }
}
