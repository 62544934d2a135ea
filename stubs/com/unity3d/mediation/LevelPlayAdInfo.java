// Stand-in for Unity LevelPlay mediation (not served): only what the app calls.
package com.unity3d.mediation;

/** Which network and ad unit served an ad. */
public class LevelPlayAdInfo {
    private final String adUnitId;
    private final String adNetwork;

    public LevelPlayAdInfo(String adUnitId, String adNetwork) {
        this.adUnitId = adUnitId;
        this.adNetwork = adNetwork;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    @Override
    public String toString() {
        return "LevelPlayAdInfo(" + adUnitId + ", " + adNetwork + ")";
    }
}
