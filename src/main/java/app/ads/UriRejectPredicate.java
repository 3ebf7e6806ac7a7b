/*
 * Predicate whose test answers false for every argument; the argument is never cast or read.
 */
package app.ads;

import androidx.core.util.Predicate;

public final class UriRejectPredicate implements Predicate {
    public UriRejectPredicate() {}

    @Override
    public final boolean test(Object uri) {
        return false;
    }

    public UriRejectPredicate(int i) {}
}
