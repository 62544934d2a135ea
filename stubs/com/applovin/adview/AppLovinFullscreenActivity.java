// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.adview;

import android.app.Activity;

/** The full-screen ad screen; remembers when its ad was last shown. */
public class AppLovinFullscreenActivity extends Activity {
    public long shownAtMillis;

    public static void b(AppLovinFullscreenActivity activity, Long timeMillis) {
        activity.shownAtMillis = timeMillis;
    }
}
