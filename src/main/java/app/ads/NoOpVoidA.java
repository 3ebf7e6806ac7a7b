/*
 * Provides a static method whose empty body has no effect when called.
 */
package app.ads;

public final class NoOpVoidA {
    public static void doNothingA() {
    }
}
