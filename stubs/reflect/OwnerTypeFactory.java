// Stand-in for a reflection type helper (renamed package, not served under this name): only what the app calls.
package reflect;

import java.lang.reflect.Type;

/** Gives the owner type of a class. */
public final class OwnerTypeFactory {
    public static final OwnerTypeFactory instance = new OwnerTypeFactory();

    private OwnerTypeFactory() {
    }

    /** The class that declares rawType, or null for a top-level class. */
    public Type ownerTypeOf(Class<?> rawType) {
        return rawType.getDeclaringClass();
    }
}
