/*
 * Marker that joins a reflective getter function with Kotlin's two-argument Function2 type.
 */
package reflect2;

import kotlin.jvm.functions.Function2;

public interface KFunction2Reflect extends KFunctionReflect, Function2 {}
