package admob;

/** An AdMob appopen ad as shown: the ad key and placement its paid events are reported under. */
public final class AppOpenAdManager {
    public final String adKey;
    public final String placement;

    public AppOpenAdManager(String adKey, String placement) {
        this.adKey = adKey;
        this.placement = placement;
    }
}
