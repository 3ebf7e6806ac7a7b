/*
 * Provides a static prepare hook whose call has no effect.
 */
package app.ads;

public final class SchemeBootstrap {
    public static void prepare() {
        // Intentionally empty.
    }
}
