/*
 * Maps each node to an ordered endpoint pair that runs from the fixed source c, set in the
 * constructor, to that node.
 */
package com.google.common.graph;

import com.google.common.base.Function;

/**
 * A function that creates an ordered {@link EndpointPair} with a fixed source and the given node as target.
 */
public final class e implements Function {
    public final Object c;
    
    public e(Object c) {
        this.c = c;
    }
    
    @Override
    public final Object apply(Object target) {
        return new EndpointPair.Ordered<>(c, target, 0);
    }
}
