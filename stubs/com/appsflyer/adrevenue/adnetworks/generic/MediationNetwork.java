// Stand-in for the AppsFlyer ad-revenue SDK (not served): only what the app calls.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    ironsource, chartboost, googleadmob, applovinmax, customMediation
}
