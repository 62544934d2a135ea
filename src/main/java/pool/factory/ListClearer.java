/*
 * ItemConsumer that empties a pooled List; any other object fails the cast.
 */
package pool.factory;

import java.util.List;

public final class ListClearer implements ItemConsumer {

    @Override
    public final void accept(Object list) {
        ((List) list).clear();
    }
}
