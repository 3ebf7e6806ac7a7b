/*
 * Collections.emptySet hands back one shared immutable instance, so every get returns the same
 * object and any attempt to change it throws.
 */
package app.ads;

import com.google.firebase.inject.Provider;

import java.util.Collections;

// Provider that vends an unmodifiable empty Set on every get.
public final class EmptySetProvider implements Provider {
    public EmptySetProvider() {}

    @Override
    public final Object get() {
        return Collections.emptySet();
    }

    public EmptySetProvider(int i) {}
}
