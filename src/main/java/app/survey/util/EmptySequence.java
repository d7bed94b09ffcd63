/*
 * Shared sequence with no elements. It iterates through the empty iterator, and dropping or taking
 * returns the same instance.
 */
package app.survey.util;

import iterators.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, SequenceSlicer {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Sequence drop(int n) {
        return INSTANCE;
    }

    @Override
    public final Sequence take() {
        return INSTANCE;
    }
}
