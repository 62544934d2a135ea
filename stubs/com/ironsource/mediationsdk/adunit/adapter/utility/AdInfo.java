// Stand-in for IronSource / Unity LevelPlay (not served): only what the app calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Which network and ad unit served an ad. */
public class AdInfo {
    private final String adUnit;
    private final String adNetwork;

    public AdInfo(String adUnit, String adNetwork) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    @Override
    public String toString() {
        return "adUnit: " + adUnit + ", adNetwork: " + adNetwork;
    }
}
