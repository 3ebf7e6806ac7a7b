/*
 * Lets the Firebase component runtime create an object by passing its ComponentContainer to
 * ExecutorsRegistrar.e.
 */
package app.ads;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentE implements ComponentFactory {
    public ExecutorsComponentE() {
    }

    public ExecutorsComponentE(int i) {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // No state is kept, so one instance can serve repeated create calls.
        return ExecutorsRegistrar.e(componentContainer);
    }
}
