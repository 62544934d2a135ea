/*
 * Holds one ad slot's record: the ad format, the unit ID, the loaded network ad object, whether
 * the ad may be loaded again afterwards, and a state tracker. The constructor wraps the given
 * AdState in one new AdStateTracker that both tracker fields share. The interstitial loader finds
 * these records by ID in its state map and treats a non-null adObject as a candidate to show.
 */
package com.dorberia.pentabitessentials.ads_manager;

import adstate.AdState;
import ads.format.AdFormat;

public final class AdInfo2 {

    public final AdFormat adType;
    public final String adUnit;
    /**
     * Stays mutable because the constructor may receive null and the real network ad object is set
     * later; show paths skip any record whose adObject is still null.
     */
    public Object adObject;
    /**
     * Set from the constructor's canBeReloadedIfFailed flag; the interstitial loader copies it
     * onto the stored listener just before showing.
     */
    public boolean isPostLoadingEnabled;
    public final AdStateTracker adState;
    /** The same tracker as adState. */
    public final AdStateTracker stateTracker;

    public AdInfo2(AdFormat adType, Object adObject, String adUnit, AdState adState, boolean canBeReloadedIfFailed) {
        this.isPostLoadingEnabled = canBeReloadedIfFailed;
        this.adType = adType;
        this.adUnit = adUnit;
        this.adObject = adObject;
        // Exactly one tracker is built, so updates made through either field are seen through the
        // other.
        this.adState = new AdStateTracker(adState);
        this.stateTracker = this.adState;
    }

    @Override
    public String toString() {
        return "AdInfo{" +
                "adState=" + adState +
                ", adUnit='" + adUnit + '\'' +
                ", isPostLoadingEnabled=" + isPostLoadingEnabled +
                ", adFormat=" + adType +
                ", adObject=" + adObject +
                '}';
    }
}
