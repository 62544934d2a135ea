// Stand-in for a Guava internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package w6;

import java.util.Collections;

public final class l1_2 {
    /** The empty immutable list. */
    public static final l0_2 f = l0_2.n(Collections.emptyList());

    private l1_2() {
    }
}
