/*
 * Predicate whose test returns true for every argument, null included, so it matches everything.
 */
package app.ads;

import androidx.core.util.Predicate;

public final class AlwaysTruePredicate implements Predicate {
    public AlwaysTruePredicate() {}

    @Override
    public final boolean test(Object ignored) {
        return true;
    }

    public AlwaysTruePredicate(int i) {}
}
