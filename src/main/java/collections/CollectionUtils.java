package collections;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The last element of the list; an empty list throws NoSuchElementException. */
    public static <T> T lastItem(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
