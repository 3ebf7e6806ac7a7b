/*
 * Builds a String of a prefix, an int, a middle string and another int.
 */
package app.ads;

public final class TwoIntConcat {
    public static String concatTwoInts(String prefix, int before, String middle, int after) {
        // Negative ints keep their minus sign; ("w", 2, "x", -3) yields "w2x-3".
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(before);
        builder.append(middle);
        builder.append(after);
        return builder.toString();
    }
}
