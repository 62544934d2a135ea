package purchase;

/** Told when a one-off purchase has gone through and been verified. */
public interface RewardCallback {
    void onPurchased();
}
