/*
 * A LockBasedStorageManager whose computeWithKey ignores key and description and always returns a
 * MemoizedResult of 1, null and true.
 */
package app.util;

import app.signature2.MemoizedResult;

public final class UnknownValueStorage extends LockBasedStorageManager {
   public UnknownValueStorage(String name, SimpleLock lock) {
      super(name, lock);
   }

   @Override
   public final MemoizedResult computeWithKey(Object key, String description) {
      return new MemoizedResult(1, null, true);
   }
}
