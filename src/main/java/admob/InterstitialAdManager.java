package admob;

/** An AdMob interstitial ad as shown: the ad key and placement its paid events are reported under. */
public final class InterstitialAdManager {
    public final String adKey;
    public final String placement;

    public InterstitialAdManager(String adKey, String placement) {
        this.adKey = adKey;
        this.placement = placement;
    }
}
