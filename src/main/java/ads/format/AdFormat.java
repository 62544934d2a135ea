package ads.format;

/**
 * Ad format (the one AdFormat the ads layer uses; adformat, formats, adformats.AdType and the reporting names
 * point here). The order is the one AnalyticsLogger.reportD0Impression reads. jsonKey is the format's key in the
 * ad configuration's per-format maps.
 */
public enum AdFormat {
    INTERSTITIAL("INTERSTITIAL"),
    STATIC_INTERSTITIAL("STATIC_INTERSTITIAL"),
    REWARDED("REWARDED"),
    REWARDED_INTERSTITIAL("REWARDED_INTERSTITIAL"),
    BANNER("BANNER"),
    NATIVE("NATIVE"),
    APP_OPEN("APP_OPEN");

    public final String jsonKey;

    AdFormat(String jsonKey) {
        this.jsonKey = jsonKey;
    }
}
