/*
 * Marker that joins KFunctionBase with Function3; KMutableProperty2Type uses it as its setter
 * type.
 */
package reflect2;

import kotlin.jvm.functions.Function3;

public interface KFunction3Type extends KFunctionBase, Function3 {}
