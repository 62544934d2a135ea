// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

/** An item chosen in a list. */
public class y1_2 {
    public final String name;

    public y1_2(String name) {
        this.name = name;
    }
}
