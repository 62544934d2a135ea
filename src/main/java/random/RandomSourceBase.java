/*
 * Implements RandomBase by delegating each draw to the java.util.Random that the subclass returns
 * from getRandom().
 */
package random;

import java.util.Random;

public abstract class RandomSourceBase extends RandomBase {
   public RandomSourceBase() {
   }

   public RandomSourceBase(int marker) {
   }

   public abstract Random getRandom();

   /**
    * For bitCount 8, -8 >> 31 is all ones and the shift of 24 keeps the top 8 bits; for 0, the
    * mask is 0 and hides the shift of 32, which Java treats as no shift.
    */
   @Override
   public final int nextBits(int bitCount) {
      // top bitCount bits of a random int, or 0 when bitCount is 0
      return (-bitCount >> 31) & (this.getRandom().nextInt() >>> (32 - bitCount));
   }

   @Override
   public final double nextDouble() {
      return this.getRandom().nextDouble();
   }

   @Override
   public final int nextInt() {
      return this.getRandom().nextInt();
   }

   @Override
   public final int nextInt(int until) {
      return this.getRandom().nextInt(until);
   }

   @Override
   public final long nextLong() {
      return this.getRandom().nextLong();
   }
}
