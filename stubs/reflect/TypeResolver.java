// Stand-in for a reflection library's type resolver (renamed package, not served): only what the app calls.
package reflect;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/** Replaces type variables by the types bound to them; any other type resolves to itself. */
public class TypeResolver {
    private final Map<Type, Type> bindings = new HashMap<>();

    public TypeResolver where(Type variable, Type actual) {
        bindings.put(variable, actual);
        return this;
    }

    public Type resolve(Type type) {
        Type bound = bindings.get(type);
        return bound != null ? bound : type;
    }
}
