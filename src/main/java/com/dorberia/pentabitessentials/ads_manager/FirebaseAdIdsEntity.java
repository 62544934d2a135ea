package com.dorberia.pentabitessentials.ads_manager;

import java.util.List;

/**
 * Gson model of the default ad ids (AdMOB_DEFAULT_IDS): placement name → that placement's entry.
 */
public final class FirebaseAdIdsEntity {

    /** One placement's default ad unit ids. */
    public static final class PlacementAdsEntity {
        public List<String> adUnitIds;
    }
}
