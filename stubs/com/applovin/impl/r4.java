// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

/** The result of a queued task. */
public class r4 {
    public final String value;

    public r4(String value) {
        this.value = value;
    }
}
