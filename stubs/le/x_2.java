// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package le;

import java.util.List;

public final class x_2 {
    private x_2() {
    }

    /** The first element of list, or null when it is empty. */
    public static Object E(List<?> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
