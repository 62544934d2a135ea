// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

/** Holds the current ad unit state and tells its observer. */
public class c7 {
    public rj current;

    public static void b(c7 controller, rj state, vg_2 observer) {
        controller.current = state;
        if (observer != null) {
            observer.a(state);
        }
    }
}
