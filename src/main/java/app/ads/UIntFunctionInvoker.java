/*
 * The int's bits are read as unsigned, so -1 reaches fn as UInt 4294967295.
 */
package app.ads;

import kotlin.UInt;
import kotlin.jvm.functions.Function1;

public final class UIntFunctionInvoker {
    public static Object invokeUInt(int value, Function1 fn) {
        return fn.invoke(new UInt(value));
    }
}
