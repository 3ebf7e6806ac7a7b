/*
 * String.valueOf turns null into "null", so null gives 4 plus offset.
 */
package app.ads;

public final class StringLengthUtil {
    public static int lengthPlus(String s, int offset) {
        return String.valueOf(s).length() + offset;
    }
}
