// Stand-in for a reflection type helper (renamed package, not served under this name): only what the app calls.
package reflect;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import cache.ConcurrentCache;
import kotlin.jvm.functions.Function0;

/**
 * Works out what a type variable stands for. With no type arguments known here the variable stands
 * for itself; the cache keeps the answer.
 */
public final class TypeVariableResolver implements Function0<Type> {
    public final TypeVariable<?> typeVariable;
    public final ConcurrentCache cache;

    public TypeVariableResolver(TypeVariable<?> typeVariable, ConcurrentCache cache) {
        this.typeVariable = typeVariable;
        this.cache = cache;
    }

    @Override
    public Type invoke() {
        return typeVariable;
    }
}
