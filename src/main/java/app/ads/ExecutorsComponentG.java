/*
 * Lets the Firebase component runtime create an object by passing its ComponentContainer to
 * ExecutorsRegistrar.g.
 */
package app.ads;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentG implements ComponentFactory {
    public ExecutorsComponentG() {
    }

    public ExecutorsComponentG(int i) {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // No state is kept, so one instance can serve repeated create calls.
        return ExecutorsRegistrar.g(componentContainer);
    }
}
