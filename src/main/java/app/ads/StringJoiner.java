/*
 * A null first throws NullPointerException; a null second is appended as "null".
 */
package app.ads;

public final class StringJoiner {
    public static String concat2(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }
}
