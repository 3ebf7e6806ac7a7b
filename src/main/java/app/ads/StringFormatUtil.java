/*
 * capacity only sizes the buffer, not the output; a negative capacity throws
 * NegativeArraySizeException.
 */
package app.ads;

public final class StringFormatUtil {
    public static String concat4(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }
}
