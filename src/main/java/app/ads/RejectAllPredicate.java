/*
 * androidx Predicate whose test returns false for every argument, null included, so it never
 * matches.
 */
package app.ads;

import androidx.core.util.Predicate;

public final class RejectAllPredicate implements Predicate {
    public RejectAllPredicate() {}

    @Override
    public final boolean test(Object ignored) {
        return false;
    }

    public RejectAllPredicate(int i) {}
}
