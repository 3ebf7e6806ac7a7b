/*
 * Passes charAt(i), boxed, to function1, so "abc" with i = 1 hands 'b' to it.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

public final class CharAtApplier {
    public static Object applyCharAt(CharSequence charSequence, int i, Function1 function1) {
        return function1.invoke(charSequence.charAt(i));
    }
}
