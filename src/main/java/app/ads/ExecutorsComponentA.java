/*
 * Lets the Firebase component runtime create an object by passing its ComponentContainer to
 * ExecutorsRegistrar.a.
 */
package app.ads;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentA implements ComponentFactory {
    public ExecutorsComponentA() {
    }

    public ExecutorsComponentA(int i) {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // No state is kept, so one instance can serve repeated create calls.
        return ExecutorsRegistrar.a(componentContainer);
    }
}
