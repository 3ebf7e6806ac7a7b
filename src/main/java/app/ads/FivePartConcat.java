/*
 * Joins two strings and two ints alternately into a StringBuilder and returns it unfinished, so
 * callers can keep appending.
 */
package app.ads;

public final class FivePartConcat {
    public static StringBuilder concatFiveParts(String a, int b, String c, int d, String e) {
        // A null first string throws NullPointerException; for example ("x", 1, "y", 2, "z")
        // yields "x1y2z".
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
