/*
 * Firebase ComponentRegistrarProcessor that does no processing of its own. It returns exactly the
 * list the registrar's getComponents gives, with nothing added, removed or wrapped.
 */
package app.ads;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;

public final class ComponentsRegistrarProcessor implements ComponentRegistrarProcessor {
    public ComponentsRegistrarProcessor() {}

    @Override
    public final List processRegistrar(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    public ComponentsRegistrarProcessor(int i) {}
}
