/*
 * Joins a prefix and an int into a String, starting from a chosen buffer size.
 */
package app.ads;

public final class ConcatWithCapacity {
    public static String concatWithCapacity(int capacity, String prefix, int value) {
        // The capacity only sizes the buffer, and a negative value throws
        // NegativeArraySizeException; (16, "id", 7) gives "id7".
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
