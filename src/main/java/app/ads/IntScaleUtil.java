/*
 * Multiplies before dividing, with truncation: 7*3/2+1 = 11. A divisor of 0 throws
 * ArithmeticException.
 */
package app.ads;

public final class IntScaleUtil {
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }
}
