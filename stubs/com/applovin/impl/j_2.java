// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

/** The debugger's ad unit list; opens an ad unit's detail screen. */
public class j_2 {
    public d2_2 lastDetails;
    public j2_2 lastConfig;

    public static void b(j2_2 config, l_2 adUnit, m_2 adUnitDetails, com.applovin.impl.sdk.j_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
        activity.adUnit = adUnit;
        activity.adUnitDetails = adUnitDetails;
        activity.sdk = sdk;
    }

    public static void c(j_2 list, com.applovin.impl.sdk.j_2 sdk, l_2 adUnit, m_2 adUnitDetails, d2_2 details, j2_2 config) {
        list.lastDetails = details;
        list.lastConfig = config;
    }
}
