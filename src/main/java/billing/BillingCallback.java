package billing;

/**
 * A billing result's way back to the screen that asked: owner is that screen, or the callback
 * that holds it (a product query's callback holds the subscription screen's callback).
 */
public class BillingCallback {

    public final Object owner;

    public BillingCallback(Object owner) {
        this.owner = owner;
    }
}
