// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

import java.util.ArrayList;
import java.util.List;

/** A list screen: the chosen item and the list it came from. */
public class z1_2 {
    public y1_2 selected;
    public final List<Object> items = new ArrayList<>();

    public static void b(z1_2 screen, y1_2 item, List<?> items) {
        screen.selected = item;
        screen.items.clear();
        screen.items.addAll(items);
    }
}
