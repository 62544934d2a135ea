package ads;

/**
 * Callbacks for an ad's load and show lifecycle; none carry arguments.
 */
public interface AdLifecycleListener {
    void onAdLoaded();

    void onAdFailedToLoad();

    void onAdOpened();

    void onAdClosed();

    /** The ad was clicked; most listeners ignore it. */
    default void onAdClicked() {
    }

    /** A stored ad was found ready, so nothing new is loaded: reported as a load. */
    default void onAdReady() {
        onAdLoaded();
    }

    /** Ads are removed (purchased), so nothing is loaded: reported as a failed load. */
    default void onAdsRemoved() {
        onAdFailedToLoad();
    }

    /** The ad was shown, as onAdOpened. */
    default void onAdShown() {
        onAdOpened();
    }
}
