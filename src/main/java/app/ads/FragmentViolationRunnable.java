/*
 * Holds a class name and a Violation so FragmentStrictMode.a can be run with them later, for
 * example when posted to another thread.
 */
package app.ads;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

public final class FragmentViolationRunnable implements Runnable {
    public final String tag;
    public final Violation violation;

    public FragmentViolationRunnable(final String className, final Violation actualViolation) {
        // Both fields are fixed at construction and are read only when run is called.
        tag = className;
        violation = actualViolation;
    }

    @Override
    public final void run() {
        // The stored pair is passed in the same order it was received.
        FragmentStrictMode.a(tag, violation);
        throw null;
    }
}
