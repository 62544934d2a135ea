/*
 * Callbacks a rewarded ad reports: click, dismiss, show failure, load, impression and reward.
 */
package ads;

public interface RewardedAdListener {

    void onAdClicked();

    void onAdDismissed();

    void onAdFailedToShow();

    void onAdLoadedNative();

    void onAdImpression();

    void onAdRewarded();
}
