// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.mediation;

import android.app.Activity;

/** The debugger's screen for one ad unit; shows the unit it was given. */
public class MaxDebuggerAdUnitDetailActivity extends Activity {
    public Object adUnit;
    public Object adUnitDetails;
    public Object sdk;
}
