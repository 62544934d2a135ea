// Stand-in for a Guava internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package ei;

import com.google.common.base.Objects;

public final class b_2 {
    private b_2() {
    }

    /** Whether a and b are both null or equal. */
    public static boolean x(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
