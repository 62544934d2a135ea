package rewards;

/**
 * Told when a rewarded ad is closed.
 */
public interface AdRewardListener {
    void onAdClosed();
}
