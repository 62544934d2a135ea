// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

/** Told when an ad unit's state changes. */
public interface vg_2 {
    void a(rj state);
}
