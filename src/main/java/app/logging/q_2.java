package app.logging;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Parameters of a product-details query: the builder form (q_2(), then a(products)) and the built
 * form (q_2(builder)), which shares the builder's list.
 */
public final class q_2 {
    public List<Product> productList;

    public q_2() {
    }

    public q_2(q_2 builder) {
        this.productList = builder.productList;
    }

    /** Sets the products: at least one, all of one type ("play_pass_subs" not counted). */
    public void a(List<?> products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet<String> productTypes = new HashSet<>();
        ArrayList<Product> list = new ArrayList<>();
        for (Object item : products) {
            Product product = (Product) item;
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
            list.add(product);
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.productList = list;
    }
}
