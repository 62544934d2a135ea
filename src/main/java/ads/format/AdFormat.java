package ads.format;

/**
 * Ad formats. Ordinals matter: AnalyticsLogger.reportD0Impression names its D0 events by ordinal
 * (0 INT, 2 REW, 3 REW_INT, 4 BAN, 5 NAT, 6 OPEN; 1 has no D0 event). jsonKey is the format's key in the ad
 * configuration JSON, which Gson also reads by constant name, so the two are the same.
 */
public enum AdFormat {
    INTERSTITIAL("INTERSTITIAL"),
    OTHER("OTHER"),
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
