/*
 * Single-method interface returning whether two TypeConstructor values count as equal.
 */
package quadalor;

import kotlintypes.TypeConstructor;

public interface TypeEqualityChecker {
    public boolean areEqual(TypeConstructor a, TypeConstructor b);
}
