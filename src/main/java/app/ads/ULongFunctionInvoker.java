/*
 * The long's bits are read as unsigned, so -1 reaches fn as ULong 18446744073709551615.
 */
package app.ads;

import kotlin.ULong;
import kotlin.jvm.functions.Function1;

public final class ULongFunctionInvoker {
    public static Object invokeULong(long value, Function1 fn) {
        return fn.invoke(new ULong(value));
    }
}
