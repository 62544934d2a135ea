// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package ch;

import java.util.List;

/** Makes types. */
public final class d0_2 {
    private d0_2() {
    }

    /** A simple type on constructor with the given attributes, arguments, member scope and nullability. */
    public static h1_2 e(o0_2 attributes, s0 constructor, List<?> arguments, Object memberScope, boolean nullable) {
        return new h1_2() {
            @Override
            public s0 s0() {
                return constructor;
            }
        };
    }
}
