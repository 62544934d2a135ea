package adevents;

import java.util.List;

/**
 * One ad load: the unit requested first, the ad id (the placement the ad is for) and the whole list of units to
 * fall back through. The ad code reads these under several names; each alias holds the same value.
 */
public class AdLoadRequest {
    public final String adUnitId;
    public final String adId;
    public final List adUnits;

    /** Aliases of adUnitId. */
    public final String adRequestId;
    public final String bannerId;
    public final String adUnit;
    public final String unitId;
    /** Aliases of adId. */
    public final String placeholder;
    public final String placementId;
    public final String placement;
    public final String parentId;
    public final String requestId;
    /** Aliases of adUnits. */
    public final List ids;
    public final List adIds;
    public final List adUnitQueue;
    public final List adUnitIdList;
    public final List adUnitIds;
    public final List unitIds;
    public final List remainingAdUnitIds;

    public AdLoadRequest(String adUnitId, String adId, List adUnits) {
        this.adUnitId = adUnitId;
        this.adId = adId;
        this.adUnits = adUnits;
        this.adRequestId = adUnitId;
        this.bannerId = adUnitId;
        this.adUnit = adUnitId;
        this.unitId = adUnitId;
        this.placeholder = adId;
        this.placementId = adId;
        this.placement = adId;
        this.parentId = adId;
        this.requestId = adId;
        this.ids = adUnits;
        this.adIds = adUnits;
        this.adUnitQueue = adUnits;
        this.adUnitIdList = adUnits;
        this.adUnitIds = adUnits;
        this.unitIds = adUnits;
        this.remainingAdUnitIds = adUnits;
    }
}
