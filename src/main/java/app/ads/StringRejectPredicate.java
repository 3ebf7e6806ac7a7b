/*
 * Predicate whose test returns false for any argument, null or otherwise; the argument is never
 * examined.
 */
package app.ads;

import androidx.core.util.Predicate;

public final class StringRejectPredicate implements Predicate {
    public StringRejectPredicate() {}

    @Override
    public final boolean test(Object s) {
        return false;
    }

    public StringRejectPredicate(int i) {}
}
