/*
 * Forwards each IronSource impression's revenue to the analytics logger as a USD event, only when
 * revenue is present and the impression-level revenue flag is on.
 */
package com.dorberia.pentabitessentials.ads_manager;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import prefs.AppPreferences;

/** Reports the revenue of each IronSource impression (when impression-level revenue is on). */
public final class IronSourceImpressionListener implements ImpressionDataListener {
    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
        // Missing data or revenue is dropped first, so the logger never receives a null revenue.
        if (impressionData == null || impressionData.getRevenue() == null) {
            return;
        }
        // The flag defaults to false, so nothing is reported until it is stored as true.
        if (!AppPreferences.getBoolean("IS_IMP_LVL_REV_IRONSOURCE_ENABLED", false)) {
            return;
        }
        AnalyticsLogger.getInstance().reportAdRevenue("ironSource", impressionData.getInstanceName(),
                impressionData.getAdNetwork(), impressionData.getAdFormat(), impressionData.getRevenue(), "USD",
                null, null);
    }
}
