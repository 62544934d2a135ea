package callbacks;

import ads.RewardedAdListener;

/**
 * A rewarded-ad listener for loads nobody watches (kind 10: the reload after a rewarded ad is dismissed):
 * every event is ignored.
 */
public final class DefaultAdListener implements RewardedAdListener {
    public final int kind;

    public DefaultAdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdFailedToShow() {
    }

    @Override
    public void onAdLoadedNative() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdRewarded() {
    }
}
