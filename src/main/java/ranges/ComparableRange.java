/*
 * Gives a range's start and inclusive end as raw Comparable values.
 */
package ranges;

public interface ComparableRange {
  Comparable getEndInclusive();

  Comparable getStart();

}
