/*
 * Returns a Double of 10.0 for any argument, null included; the scheme passed in is never read.
 */
package app.ads;

import java.util.function.Function;

public final class ConstantTenFunction implements Function {
    public ConstantTenFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return Double.valueOf(10.0d);
    }

    public ConstantTenFunction(int i) {}
}
