/*
 * Casts its argument to LambdaKey and invokes that key's stored no-argument function, returning
 * the result.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComputationInvoker implements Function1 {

   @Override
   public final Object invoke(Object lambdaKey) {
      return ((Function0) ((LambdaKey)lambdaKey).function).invoke();
   }
}
