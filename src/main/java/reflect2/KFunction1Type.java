/*
 * Marker that joins KFunctionBase with Function1; KMutableProperty0Type uses it as its setter
 * type.
 */
package reflect2;

import kotlin.jvm.functions.Function1;

public interface KFunction1Type extends KFunctionBase, Function1 {}
