/*
 * Marker that joins a reflective getter function with Kotlin's one-argument Function1 type.
 */
package reflect2;

import kotlin.jvm.functions.Function1;

public interface KFunction1Reflect extends KFunctionReflect, Function1 {}
