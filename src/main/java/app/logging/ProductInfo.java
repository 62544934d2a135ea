package app.logging;

import java.util.List;

/**
 * The store's details of one product: its id and type, and either the price of a one-time
 * product or the offers of a subscription (each a PricingPhase). A one-time product has no
 * subscription offers (null), a subscription no one-time offer (null).
 */
public final class ProductInfo {

    public final String productId;
    public final String productType;
    public final String title;
    /** The subscription's offers; null for a one-time product. */
    public final List subscriptionOffers;
    /** The same list as subscriptionOffers. */
    public final List offers;
    private final ProductOffer oneTimeOffer;

    public ProductInfo(String productId, String productType, String title, ProductOffer oneTimeOffer, List subscriptionOffers) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
        this.offers = subscriptionOffers;
    }

    /** The price of a one-time product; null for a subscription. */
    public ProductOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    /** The price details of a one-time product (same as getOneTimeOffer); null for a subscription. */
    public ProductOffer getPriceDetails() {
        return oneTimeOffer;
    }

    /** Same as getOneTimeOffer. */
    public ProductOffer getPurchaseOffer() {
        return oneTimeOffer;
    }
}
