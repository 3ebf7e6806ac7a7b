/*
 * Exposes ExecutorsRegistrar.h through the Firebase Provider interface.
 */
package app.ads;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class BlockingExecutorProvider implements Provider {
    public BlockingExecutorProvider() {
    }

    public BlockingExecutorProvider(int i) {
    }

    @Override
    public final Object get() {
        // The call runs again on every get, because nothing is cached in this class.
        return ExecutorsRegistrar.h();
    }
}
