/*
 * Joins four strings in order into one new String.
 */
package app.ads;

public final class FourStringConcat {
    public static String concatFourStrings(String a, String b, String c, String d) {
        // A null first argument throws NullPointerException, while later nulls append as the text
        // "null".
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }
}
