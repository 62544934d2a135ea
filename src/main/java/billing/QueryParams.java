package billing;

import app.logging.CodecLogger;

/**
 * Builder of an owned-purchases query: the product type ("subs" or "inapp") to query. build() gives the
 * parameters in the form BillingHelper takes them.
 */
public final class QueryParams {
    public final int type;
    public String productType;

    public QueryParams(int type) {
        this.type = type;
    }

    /** Fails while productType is not set. */
    public CodecLogger build() {
        CodecLogger params = new CodecLogger(type);
        params.text = productType;
        return params.build();
    }
}
