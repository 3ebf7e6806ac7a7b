/*
 * Provides a static warmUp entry point whose call does no work.
 */
package app.ads;

public final class WindowInsetsWarmUp {
    public static void warmUp() {
        // Intentionally empty.
    }
}
