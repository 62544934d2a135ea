// Stand-in for kotlin-reflect's signature-building helpers (renamed package, not served): only what the app calls.
package loader;

import kotlin.jvm.functions.Function1;

public final class Transforms {
    /** A descriptor part for a type: one-character (primitive) types as written, others as Lname;. */
    public static final Function1<String, CharSequence> descriptorPart =
            type -> type.length() > 1 ? "L" + type + ";" : type;

    private Transforms() {
    }
}
