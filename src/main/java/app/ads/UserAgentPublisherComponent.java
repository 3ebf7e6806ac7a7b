/*
 * Plugs DefaultUserAgentPublisher.a into the Firebase ComponentFactory contract, so the component
 * runtime can build that object from a ComponentContainer.
 */
package app.ads;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class UserAgentPublisherComponent implements ComponentFactory {
    public UserAgentPublisherComponent() {
    }

    public UserAgentPublisherComponent(int i) {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The container is passed on unchanged, and this class keeps no state between calls.
        return DefaultUserAgentPublisher.a(componentContainer);
    }
}
