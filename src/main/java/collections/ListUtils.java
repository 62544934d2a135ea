package collections;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListUtils {
    private ListUtils() {
    }

    /** A new mutable list holding the given elements in order. */
    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
