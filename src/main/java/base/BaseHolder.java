package base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson type holder: a subclass that names its type argument (an anonymous
 * {@code new AppBaseHolder<List<X>>() {}}) keeps it in {@link #type} past erasure. Without a
 * named argument the type is Object.
 */
public abstract class BaseHolder<T> {
    public final Type type;

    protected BaseHolder() {
        Type superclass = getClass().getGenericSuperclass();
        this.type = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0]
                : Object.class;
    }
}
