// Stand-in for a list helper of kotlin-reflect/Guava (renamed package, not served): only what the app calls.
package collections;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    /** The element n places from the end (1 = the last one). */
    public static Object fromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }
}
