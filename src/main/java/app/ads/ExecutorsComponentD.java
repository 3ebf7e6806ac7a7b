/*
 * Lets the Firebase component runtime create an object by passing its ComponentContainer to
 * ExecutorsRegistrar.d.
 */
package app.ads;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentD implements ComponentFactory {
    public ExecutorsComponentD() {
    }

    /**
     * The int argument is ignored, and the instance keeps no state, so one instance can serve
     * repeated create calls.
     */
    public ExecutorsComponentD(int i) {
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return ExecutorsRegistrar.d(componentContainer);
    }
}
