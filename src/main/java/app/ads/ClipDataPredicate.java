/*
 * Predicate whose test returns false for any argument, null included; the argument is never read.
 */
package app.ads;

import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate {
    public ClipDataPredicate() {}

    @Override
    public final boolean test(Object clip) {
        return false;
    }

    public ClipDataPredicate(int i) {}
}
