package billing;

/** The callback of a product details query; its owner is the callback of the screen that asked. */
public class ProductsCallback extends BillingCallback {

    public ProductsCallback(BillingCallback owner) {
        super(owner);
    }
}
