/*
 * Marker that joins a reflective getter function with Kotlin's zero-argument Function0 type.
 */
package reflect2;

import kotlin.jvm.functions.Function0;

public interface KFunction0Reflect extends KFunctionReflect, Function0 {}
