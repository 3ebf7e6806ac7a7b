/*
 * An empty final class that holds no state and defines no behavior.
 */
package app.ads;

public final class ReservedSlot16 {
}
