package adevents;

import java.util.List;

/**
 * One ad load: the unit requested first, the ad id and the whole list of units to fall back through.
 */
public class AdLoadRequest {
    public final Object adUnitId;
    public final Object adId;
    public final Object adUnits;

    public AdLoadRequest(String adUnitId, String adId, List adUnits) {
        this.adUnitId = adUnitId;
        this.adId = adId;
        this.adUnits = adUnits;
    }
}
