/*
 * Predicate returning false for any argument, null included; the argument is never cast or
 * inspected.
 */
package app.ads;

import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
    public ComponentNamePredicate() {}

    @Override
    public final boolean test(Object name) {
        return false;
    }

    public ComponentNamePredicate(int i) {}
}
