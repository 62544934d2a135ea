/*
 * Tests whether a value, cast to String, is empty. A non-String argument throws
 * ClassCastException, and null throws NullPointerException.
 */
package com.dorberia.pentabitessentials.ads_manager;

import java.util.function.Predicate;

public final class EmptyStringPredicate implements Predicate {

    @Override
    public final boolean test(Object o) {
        return ((String) o).isEmpty();
    }

}
