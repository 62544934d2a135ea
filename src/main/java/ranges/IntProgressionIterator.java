package ranges;

import java.util.NoSuchElementException;

import collections.IntIterator;

/**
 * An iterator over a progression of int values.
 * {@code step} is the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends IntIterator {
  public final int step;
  public final int last;
  public boolean hasNextValue;
  public int nextValue;

  public IntProgressionIterator(int first, int last, int step) {
    super(0);
    this.step = step;
    this.last = last;
    // The progression is empty when first already lies beyond last in the direction of step.
    hasNextValue = step > 0 ? first <= last : first >= last;
    // An empty progression stores last, so the first nextInt reaches the throw branch.
    nextValue = hasNextValue ? first : last;
  }

  @Override
  public final boolean hasNext() {
    return hasNextValue;
  }

  /**
   * Stops only when nextValue equals last, so last must be reachable from first by step. Example:
   * 1, 7, step 3 yields 1, 4, 7. After last is returned, another call throws.
   */
  @Override
  public final int nextInt() {
    int value = nextValue;
    if (value == last) {
      if (!hasNextValue) {
        throw new NoSuchElementException();
      }
      hasNextValue = false;
    } else {
      nextValue += step;
    }
    return value;
  }
}
