package com.inmobi.media;

/** An SDK step holder; its scheduled steps have no work of their own beyond being run. */
public class i2_2 {
}
