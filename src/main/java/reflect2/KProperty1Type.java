/*
 * Property read from one receiver: invoked as Function1, with the delegate looked up per receiver.
 */
package reflect2;

import kotlin.jvm.functions.Function1;

public interface KProperty1Type extends KPropertyBase, Function1 {
    Object getDelegate(Object receiver);

    KFunction1Reflect getGetter();
}
