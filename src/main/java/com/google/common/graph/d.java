/*
 * Maps each node to an ordered endpoint pair that runs from that node to the fixed target c, which
 * is captured at construction.
 */
package com.google.common.graph;

import com.google.common.base.Function;

/**
 * A function that creates an ordered {@link EndpointPair} with the given node as source and a fixed target.
 */
public final class d implements Function {
    public final Object c;
    
    public d(Object c) {
        this.c = c;
    }
    
    @Override
    public final Object apply(Object source) {
        return new EndpointPair.Ordered<>(source, c, 0);
    }
}
