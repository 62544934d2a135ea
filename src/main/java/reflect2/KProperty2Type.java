/*
 * Property read from two receivers: invoked as Function2, with the delegate looked up per pair.
 */
package reflect2;

import kotlin.jvm.functions.Function2;

public interface KProperty2Type extends KPropertyBase, Function2 {
    Object getDelegate(Object receiver1, Object receiver2);

    KFunction2Reflect getGetter();
}
