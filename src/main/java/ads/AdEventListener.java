package ads;

/**
 * The app's one ad event listener (the SDK passes the same listener objects through every loader, so the
 * other packages' AdEventListener names point here). The five events are onAdLoaded, onAdFailedToLoad,
 * onAdShown, onAdFailedToShow and onAdDismissed. Some subclasses override them under the other names the SDK
 * gives them (onAdBackgrounded = loaded, onAdClosed = failed to load, onAdPaused = shown, onAdStarted = failed
 * to show, onAdStopped = dismissed; onLoaded, onFailedToLoad, onAdFailToShow, onDismiss): each event reaches
 * those too unless the subclass overrides the event itself. The network listeners also report under their SDKs'
 * names (onAdReady, onAdLoadFailed/onAdFailed, onAdDisplayed/onShowSuccess, onAdDisplayFailed/onShowFailed,
 * onDismissed): by default these raise the event.
 */
public abstract class AdEventListener {
    public final int kind;

    public AdEventListener() {
        this(0);
    }

    public AdEventListener(int kind) {
        this.kind = kind;
    }

    public void onAdLoaded() {
        onLoaded();
        onAdBackgrounded();
    }

    public void onAdFailedToLoad() {
        onFailedToLoad();
        onAdClosed();
    }

    public void onAdShown() {
        onAdPaused();
    }

    public void onAdFailedToShow() {
        onAdFailToShow();
        onAdStarted();
    }

    public void onAdDismissed() {
        onDismiss();
        onAdStopped();
    }

    public void onAdReady() {
        onAdLoaded();
    }

    public void onAdLoadFailed() {
        onAdFailedToLoad();
    }

    public void onAdFailed() {
        onAdFailedToLoad();
    }

    public void onAdDisplayed() {
        onAdShown();
    }

    public void onShowSuccess() {
        onAdShown();
    }

    public void onAdDisplayFailed() {
        onAdFailedToShow();
    }

    public void onShowFailed() {
        onAdFailedToShow();
    }

    public void onDismissed() {
        onAdDismissed();
    }

    public void onAdClicked() {
    }

    /** One impression counted (the app's impression counter). */
    public void trigger() {
    }

    /** Asks the listener to try the next network or unit (failover wrappers). */
    public void loadNextAd() {
    }

    public void onLoaded() {
    }

    public void onAdBackgrounded() {
    }

    public void onFailedToLoad() {
    }

    public void onAdClosed() {
    }

    public void onAdPaused() {
    }

    public void onAdFailToShow() {
    }

    public void onAdStarted() {
    }

    public void onDismiss() {
    }

    public void onAdStopped() {
    }
}
