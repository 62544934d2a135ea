// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

/** Hands finished tasks' results to their callbacks. */
public class d5_2 {
    public int delivered;

    public static void e(d5_2 queue, r4 result, q4_2.a_2 callback) {
        queue.delivered++;
        callback.a(result);
    }
}
