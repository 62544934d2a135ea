package com.applovin.impl;

/** An SDK step holder; its scheduled step has no work of its own beyond being run. */
public class z6_2 {
    public static void c() {
    }
}
