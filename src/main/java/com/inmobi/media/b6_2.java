package com.inmobi.media;

/** An SDK step holder; its scheduled steps have no work of their own beyond being run. */
public class b6_2 {
    public static void a(b6_2 target, C8 item) {
    }
}
