// Stand-in for a kotlin-reflect merged lambda class (not served under this name): only what the app calls.
package app.signature2;

import kotlin.jvm.functions.Function1;

/**
 * One lambda of several, chosen by kind, over its owner. Kind 19 is the class deserializer's lookup of a class by
 * its key: the stand-in has no deserializer behind it, so it finds no class (null), as the library answers for a
 * class it cannot deserialize.
 */
public final class FunctionWrapper implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;

    public FunctionWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        return null;
    }
}
