/*
 * Defers one RewardedAdListener call so it can be posted to another thread: mode 0 calls
 * onAdFailedToShow, and any other mode calls onAdImpression.
 */
package ads.helium;

import ads.RewardedAdListener;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final RewardedAdListener target;

    public CallbackRunnable(RewardedAdListener rewardedAdListener, int i) {
        this.mode = i;
        this.target = rewardedAdListener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.onAdFailedToShow();
                return;
            default:
                this.target.onAdImpression();
                return;
        }
    }
}
