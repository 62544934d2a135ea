/*
 * Three constants whose declaration order fixes their ordinal and compareTo results.
 */
package renlatia;

public enum NullabilityQualifier {
    FORCE_FLEXIBILITY, NULLABLE, NOT_NULL
}
