package com.inmobi.media;

import java.util.LinkedHashMap;

/** An SDK step holder; its scheduled steps have no work of their own beyond being run. */
public class l6_2 {
    public static void a(LinkedHashMap map, h6_2 target) {
    }
}
