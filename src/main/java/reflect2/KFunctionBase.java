/*
 * Root of the setter function types, adding nothing to KFunction itself.
 */
package reflect2;

import kotlin.reflect.KFunction;

public interface KFunctionBase extends KFunction {}
