/*
 * Exposes ExecutorsRegistrar.b through the Firebase Provider interface.
 */
package app.ads;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class ScheduledExecutorProvider implements Provider {
    public ScheduledExecutorProvider() {
    }

    public ScheduledExecutorProvider(int i) {
    }

    @Override
    public final Object get() {
        // The call runs again on every get, because nothing is cached in this class.
        return ExecutorsRegistrar.b();
    }
}
