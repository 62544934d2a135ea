package admob;

/** An AdMob rewarded ad as shown: the ad key and placement its paid events are reported under. */
public final class RewardedAdManager {
    public final String adKey;
    public final String placement;

    public RewardedAdManager(String adKey, String placement) {
        this.adKey = adKey;
        this.placement = placement;
    }
}
