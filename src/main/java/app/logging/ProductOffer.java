package app.logging;

/**
 * One price of a product as the store formats it: the price of a one-time product, or one pricing
 * phase of a subscription offer (e.g. a free trial, then the recurring price).
 */
public final class ProductOffer {

    /** The price as shown to the user, with its currency sign, e.g. "$4.99". */
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    /** Same as formattedPrice. */
    public final String price;

    public ProductOffer(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
        this.formattedPrice = formattedPrice;
        this.price = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }
}
