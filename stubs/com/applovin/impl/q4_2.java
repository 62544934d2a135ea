// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

public class q4_2 {
    /** Receives a task's result. */
    public interface a_2 {
        void a(r4 result);
    }
}
