/*
 * Marker that joins KFunctionBase with Function2; KPropertyWithSetter1 uses it as its setter type.
 */
package reflect2;

import kotlin.jvm.functions.Function2;

public interface KFunction2Type extends KFunctionBase, Function2 {}
