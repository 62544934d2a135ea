// Stand-in for IronSource / Unity LevelPlay (not served): only what the app calls.
package com.ironsource.mediationsdk.impressionData;

/** One ad impression and what it earned (in USD). */
public class ImpressionData {
    private final String adFormat;
    private final String adNetwork;
    private final String instanceName;
    private final Double revenue;

    public ImpressionData(String adFormat, String adNetwork, String instanceName, Double revenue) {
        this.adFormat = adFormat;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
        this.revenue = revenue;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Double getRevenue() {
        return revenue;
    }

    @Override
    public String toString() {
        return "adFormat: " + adFormat + ", adNetwork: " + adNetwork + ", instanceName: " + instanceName + ", revenue: " + revenue;
    }
}
