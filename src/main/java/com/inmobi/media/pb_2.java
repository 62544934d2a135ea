package com.inmobi.media;

/** An SDK step holder; its scheduled steps have no work of their own beyond being run. */
public class pb_2 {
    public static void a(pb_2 target, qb_2 item) {
    }
}
