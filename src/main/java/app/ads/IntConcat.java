/*
 * Places an int between two strings and returns the open StringBuilder.
 */
package app.ads;

public final class IntConcat {
    public static StringBuilder concatIntBetween(String prefix, int value, String suffix) {
        // A null prefix throws NullPointerException; ("[", 3, "]") yields "[3]".
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
