/*
 * Root of the getter function types, adding nothing to KFunction itself.
 */
package reflect2;

import kotlin.reflect.KFunction;

public interface KFunctionReflect extends KFunction {}
