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
    /** Puts value under key in result and sends it as the reply to message. */
    public static void c(j1 result, String key, boolean value, o1_2 message, j1 reply) {
        try {
            result.a.put(key, value);
        } catch (org.json.JSONException ex) {
            throw new IllegalArgumentException(key, ex);
        }
        new o1_2(message.a, reply, message.c).b();
    }

    /** Logs message at the given level (0 = debug, 1 = info, 2 = warning, otherwise error). */
    public static void b(int module, int level, String message, boolean toUser) {
        switch (level) {
            case 0:
                android.util.Log.d("AdColony", message);
                break;
            case 1:
                android.util.Log.i("AdColony", message);
                break;
            case 2:
                android.util.Log.w("AdColony", message);
                break;
            default:
                android.util.Log.e("AdColony", message);
                break;
        }
    }
}
