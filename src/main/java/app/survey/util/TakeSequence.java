/*
 * Lazy view of the first eight elements of a sequence, iterated through SequenceIterator. Dropping
 * n below eight gives SubSequence(s, n, 8), eight or more gives the empty sequence, and taking
 * again returns itself.
 */
package app.survey.util;

import iterators.SequenceIterator;

import java.util.Iterator;

public final class TakeSequence implements Sequence, SequenceSlicer {
    public final Sequence sequence;

    public TakeSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }

    @Override
    public final Sequence drop(int n) {
        if (n >= 8) {
            return EmptySequence.INSTANCE;
        }
        return new SubSequence(this.sequence, n, 8);
    }

    @Override
    public final Sequence take() {
        return this;
    }
}
