// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package qf;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * Computes the member scope of a type for its provider; the stand-in's declarations have no members, so the
 * scope it gives is empty.
 */
public final class g implements Function0<Object> {
    public final Object provider;
    public final int kind;

    public g(Object provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Collections.emptyList();
    }
}
