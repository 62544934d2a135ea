/*
 * Marks a memoized computation as not started, running, or found to have recursed.
 */
package app.util;

public enum ComputationState {
   NOT_COMPUTED,
   COMPUTING,
   RECURSION_WAS_DETECTED
}
