// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

import android.app.Activity;

/** Opens debugger screens. */
public class d_2 {
    /** Told when the opened screen's activity exists. */
    public interface b_2 {
        void a(Activity activity);
    }
}
