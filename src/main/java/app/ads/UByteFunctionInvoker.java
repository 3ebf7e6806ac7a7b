/*
 * The byte's bits are read as unsigned, so -1 reaches fn as UByte 255.
 */
package app.ads;

import kotlin.UByte;
import kotlin.jvm.functions.Function1;

public final class UByteFunctionInvoker {
    public static Object invokeUByte(byte value, Function1 fn) {
        return fn.invoke(new UByte(value));
    }
}
