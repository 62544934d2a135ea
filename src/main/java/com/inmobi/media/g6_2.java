package com.inmobi.media;

/** An SDK task with two scheduled steps, a and b; neither has work of its own beyond being run. */
public class g6_2 {
    public static void a(g6_2 target) {
    }

    public static void a(g6_2 target, d2_2 item) {
    }

    public static void b(g6_2 target) {
    }
}
