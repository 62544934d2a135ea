package com.adcolony.sdk;

/**
 * Helpers for enums that the app keeps as plain ints (1 = first constant): all values of an enum of a given size,
 * and the ordinal of a value.
 */
public final class t_2 {

    private t_2() {}

    /** The values 1..count of an enum with count constants. */
    public static int[] e(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of value; 0 stands for null. */
    public static int d(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
