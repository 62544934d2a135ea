/*
 * Three constants; reordering them would change their ordinal and compareTo results.
 */
package renlatia;

public enum Flexibility {
    FLEXIBLE_LOWER, FLEXIBLE_UPPER, INFLEXIBLE
}
