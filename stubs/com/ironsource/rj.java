// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

/** An ad unit's state. */
public class rj {
    public final String name;

    public rj(String name) {
        this.name = name;
    }
}
