// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

import android.view.View;

/** A banner holder: the view it shows. */
public class w6_2 {
    public View shown;
}
