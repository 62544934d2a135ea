/*
 * Bundles a manager, an ad unit id and an integer ad type into one unchangeable value that has no
 * behaviour of its own.
 */
package com.dorberia.pentabitessentials.ads_manager;

public final class AdRequestInfo {

    public final AdsManager manager;
    public final String adUnitId;
    public final int adType;

    public AdRequestInfo(AdsManager manager, String adUnitId, int adType) {
        this.adType = adType;
        this.manager = manager;
        this.adUnitId = adUnitId;
    }

}
