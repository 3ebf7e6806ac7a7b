/*
 * An androidx Predicate that tests whether an object is null.
 */
package app.ads;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class NullPredicate implements Predicate {
    public NullPredicate() {}

    // The argument is ignored.
    public NullPredicate(final int unused) {}

    @Override
    public final boolean test(final Object o) {
        // Returns true only for null; any other value, even an empty one, gives false.
        return Objects.isNull(o);
    }
}
