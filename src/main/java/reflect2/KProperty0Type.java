/*
 * Property read without a receiver: invoked as Function0, with access to its getter and delegate.
 */
package reflect2;

import kotlin.jvm.functions.Function0;

public interface KProperty0Type extends KPropertyBase, Function0 {
    Object getDelegate();

    KFunction0Reflect getGetter();
}
