package ads;

/**
 * The app's one ad event listener (the SDK passes the same listener objects through every loader, so the
 * other packages' AdEventListener names point here). The five events are onAdLoaded, onAdFailedToLoad,
 * onAdShown, onAdFailedToShow and onAdDismissed. Some subclasses override them under the other names the SDK
 * gives them (onAdBackgrounded = loaded, onAdClosed = failed to load, onAdPaused = shown, onAdStarted = failed
 * to show, onAdStopped = dismissed; onLoaded, onFailedToLoad, onAdFailToShow, onDismiss): each event reaches
 * those too unless the subclass overrides the event itself.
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
