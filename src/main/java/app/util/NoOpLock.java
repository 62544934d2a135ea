/*
 * A SimpleLock whose lock and unlock do nothing, offered as two shared instances.
 */
package app.util;

public final class NoOpLock implements SimpleLock {
   public static final NoOpLock INSTANCE = new NoOpLock();
   public static final NoOpLock ALTERNATE_INSTANCE = new NoOpLock();

   @Override
   public void lock() {
   }

   @Override
   public void unlock() {
   }
}
