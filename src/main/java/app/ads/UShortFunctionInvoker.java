/*
 * The short's bits are read as unsigned, so -1 reaches fn as UShort 65535.
 */
package app.ads;

import kotlin.UShort;
import kotlin.jvm.functions.Function1;

public final class UShortFunctionInvoker {
    public static Object invokeUShort(short value, Function1 fn) {
        return fn.invoke(new UShort(value));
    }
}
