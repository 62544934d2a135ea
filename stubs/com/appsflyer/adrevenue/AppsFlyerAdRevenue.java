// Stand-in for the AppsFlyer ad-revenue SDK (not served): only what the app calls.
// Nothing is sent: each report is logged and kept in memory.
package com.appsflyer.adrevenue;

import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerAdRevenue {
    /** Reports logged in this process, oldest first. */
    public static final List<Report> reports = Collections.synchronizedList(new ArrayList<>());

    private AppsFlyerAdRevenue() {
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency,
                                    double revenue, Map<String, String> additionalParameters) {
        Report report = new Report(monetizationNetwork, mediationNetwork, currency, revenue,
                additionalParameters == null ? new HashMap<>() : new HashMap<>(additionalParameters));
        reports.add(report);
        Log.i("AppsFlyerAdRevenue", monetizationNetwork + " via " + mediationNetwork + ": " + revenue + " "
                + currency.getCurrencyCode() + " " + report.additionalParameters);
    }

    public static final class Report {
        public final String monetizationNetwork;
        public final MediationNetwork mediationNetwork;
        public final Currency currency;
        public final double revenue;
        public final Map<String, String> additionalParameters;

        Report(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency, double revenue,
               Map<String, String> additionalParameters) {
            this.monetizationNetwork = monetizationNetwork;
            this.mediationNetwork = mediationNetwork;
            this.currency = currency;
            this.revenue = revenue;
            this.additionalParameters = additionalParameters;
        }
    }
}
