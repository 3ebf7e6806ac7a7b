/*
 * Adapts MediaType.a to a Guava Function over strings; input that is not a String throws
 * ClassCastException.
 */
package app.ads;

import com.google.common.base.Function;
import com.google.common.net.MediaType;

public final class MediaTypeFunction implements Function {
    public MediaTypeFunction() {
    }

    public MediaTypeFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return MediaType.a((String) obj);
    }
}
