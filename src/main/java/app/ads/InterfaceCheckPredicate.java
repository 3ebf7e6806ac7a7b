/*
 * Guava Predicate that is true only for a Class that is an interface, annotation types included;
 * other arguments throw ClassCastException.
 */
package app.ads;

import com.google.common.base.Predicate;

public final class InterfaceCheckPredicate implements Predicate {
    public InterfaceCheckPredicate() {}

    @Override
    public final boolean apply(Object clazz) {
        return ((Class) clazz).isInterface();
    }

    public InterfaceCheckPredicate(int i) {}
}
