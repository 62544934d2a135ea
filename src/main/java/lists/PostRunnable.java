package lists;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list of products handed to a product query (ProductListBuilder.setProductList). An ordinary
 * list of app.logging.Product entries.
 */
public class PostRunnable<E> extends ArrayList<E> {
    public PostRunnable() {
    }

    public PostRunnable(Collection<? extends E> items) {
        super(items);
    }
}
