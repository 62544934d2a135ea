package app.logging;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.HashSet;

import lists.PostRunnable;

/**
 * Holds the list of products for a request.
 */
public final class ProductListBuilder {
    /**
     * Set only by setProductList or the copy constructor; null until one of them runs.
     */
    public zzu productList;

    /**
     * Sets the products for this request. The list must not be empty and all products must be of
     * the same product type; "play_pass_subs" products are not counted.
     */
    public void setProductList(PostRunnable products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        HashSet<String> productTypes = new HashSet<>();
        // Products of type play_pass_subs are skipped, so they may mix with any single other type.
        for (Product product : (Iterable<Product>) products) {
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        // Example: inapp plus subs gives size 2 and throws; inapp plus play_pass_subs gives size 1
        // and passes.
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.productList = zzu.zzj(products);
    }

    public ProductListBuilder() {
    }

    /**
     * Shares the same productList reference as oldBuilder; elements are not copied.
     */
    public ProductListBuilder(ProductListBuilder oldBuilder) {
       this.productList= oldBuilder.productList;
    }
}
