package app.wallpaper.ui;

import com.example.appboilerplate.activities.CreditsRewardCallback;

/**
 * Host of the coin pack buttons: holds the buy-coins screen's reward callback, through which the
 * buttons reach that screen at click time.
 */
public final class DefaultAdManager {
    public CreditsRewardCallback creditsCallback;

    public DefaultAdManager(CreditsRewardCallback creditsCallback) {
        this.creditsCallback = creditsCallback;
    }
}
