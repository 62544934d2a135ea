package com.inmobi.media;

/** Steps that hand a Ka result to an f5_2; they have no work of their own beyond being run. */
public class s_2 {
    public static void b(f5_2 receiver, Ka result) {
    }

    public static void d(f5_2 receiver, Ka result) {
    }

    public static void d() {
    }

    public static void e() {
    }
}
