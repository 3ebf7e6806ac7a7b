/*
 * Maps each node to an unordered endpoint pair that joins it with the fixed node c, passing the
 * given node to the pair first.
 */
package com.google.common.graph;

import com.google.common.base.Function;

/**
 * A function that creates an unordered {@link EndpointPair} with a fixed node.
 */
public final class g implements Function {
    public final Object c;
    
    public g(Object c) {
        this.c = c;
    }
    
    @Override
    public final Object apply(Object otherNode) {
        return new EndpointPair.Unordered<>(otherNode, c, 0);
    }
}
