/*
 * Subtracts, scales, then adds: value 5, low 2, k 3 and high 1 give (5-2)*3+1 = 10.
 */
package app.ads;

public final class LinearMapper {
    public static float scaleOffset(float value, float low, float k, float high) {
        return (value - low) * k + high;
    }
}
