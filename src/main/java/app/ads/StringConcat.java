/*
 * Returns the open builder so callers can keep appending; a null first throws.
 */
package app.ads;

public final class StringConcat {
    public static StringBuilder concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
