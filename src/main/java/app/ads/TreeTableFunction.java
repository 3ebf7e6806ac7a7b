/*
 * Guava Function that casts its argument to Map and returns TreeBasedTable.ae of it; non-Map input
 * throws ClassCastException.
 */
package app.ads;

import com.google.common.base.Function;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class TreeTableFunction implements Function {
    public TreeTableFunction() {}

    @Override
    public final Object apply(Object map) {
        return TreeBasedTable.ae((Map) map);
    }

    public TreeTableFunction(int i) {}
}
