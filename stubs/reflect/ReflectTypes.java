// Stand-in for a reflection type helper (renamed package, not served under this name): only what the app calls.
package reflect;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class ReflectTypes {
    private ReflectTypes() {
    }

    /** The array type of componentType: an array class for a class, else a generic array type. */
    public static Type newArrayType(Type componentType) {
        if (componentType instanceof Class) {
            return Array.newInstance((Class<?>) componentType, 0).getClass();
        }
        return (GenericArrayType) () -> componentType;
    }
}
