package ads;

/**
 * Callbacks for an ad's load and show lifecycle; none carry arguments.
 */
public interface AdLifecycleListener {
    void onAdLoaded();

    void onAdFailedToLoad();

    void onAdOpened();

    void onAdClosed();
}
