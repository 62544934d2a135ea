package rewards;

/**
 * A reward granted once a purchase has gone through: the purchase callback under the name the
 * credit screens give it.
 */
public interface RewardCallback extends purchase.RewardCallback {
    void onRewardEarned();

    @Override
    default void onPurchased() {
        onRewardEarned();
    }
}
