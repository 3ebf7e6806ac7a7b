/*
 * Adapts ImmutableMultiset.m to a Guava Function that takes a Collection; input that is not a
 * Collection throws ClassCastException.
 */
package app.ads;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;

public final class ImmutableMultisetFunction implements Function {
    public ImmutableMultisetFunction() {
    }

    public ImmutableMultisetFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ImmutableMultiset.m((Collection) obj);
    }
}
