package com.inmobi.media;

/** An SDK step holder; its scheduled step has no work of its own beyond being run. */
public class j5_2 {
    public static void c() {
    }
}
