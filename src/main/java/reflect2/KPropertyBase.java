/*
 * Shared property contract on top of KCallable: a getter plus the const and lateinit flags.
 */
package reflect2;

import kotlin.reflect.KCallable;

public interface KPropertyBase<T, V> extends KCallable<V> {
    KFunctionReflect getGetter();

    boolean isConst();

    boolean isLateinit();
}
