/*
 * A MemoizedBase that also keeps a RecursionHandler; computeValue ignores its flag and always
 * returns a MemoizedResult built from 1, that handler and false. The constructor rejects a null
 * storage manager or function.
 */
package app.util;

import kotlin.jvm.functions.Function0;

import recursion.RecursionHandler;
import app.signature2.MemoizedResult;

public final class NullableMemoizedValue extends MemoizedBase {

   public final RecursionHandler recursionHandler;

   public NullableMemoizedValue(LockBasedStorageManager storageManager, Function0 function, RecursionHandler recursionHandler) {
      super(storageManager, function);
      this.recursionHandler = recursionHandler;

      // These checks run after super(...), so the base constructor has already received the
      // arguments; reportNull gets 0 or 1 before the throw.
      if (storageManager == null) {
         MemoizedBase.reportNull(0);
         throw new NullPointerException();
      }

      if (function == null) {
         MemoizedBase.reportNull(1);
         throw new NullPointerException();
      }
   }

   @Override
   public final MemoizedResult computeValue(boolean flag) {
      return new MemoizedResult(1, this.recursionHandler, false);
   }
}
