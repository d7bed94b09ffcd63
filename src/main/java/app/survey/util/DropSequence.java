/*
 * Lazy view that skips the first count elements of a sequence and rejects a negative count.
 * Slicing it builds new views over the source instead of stacking wrappers.
 */
package app.survey.util;

import iterators.SequenceIterator;

import java.util.Iterator;

public final class DropSequence implements Sequence, SequenceSlicer {

    public final Sequence sequence;
    public final int count;

    public DropSequence(Sequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        if (count < 0) {
            String string = "count must be non-negative, but was " + count + '.';
            throw new IllegalArgumentException(string.toString());
        }
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }

    @Override
    public final Sequence drop(int n) {
        // Drops add up, so DropSequence(s, 3).drop(2) is DropSequence(s, 5). A negative sum means
        // the int overflowed, and then this view is wrapped instead.
        int count = this.count + n;
        if (count < 0) {
            return new DropSequence(this, n);
        } else {
            return new DropSequence(this.sequence, count);
        }
    }

    @Override
    public final Sequence take() {
        // Take keeps eight elements, so with count 3 it yields SubSequence(s, 3, 11). On overflow
        // it falls back to wrapping this view in a TakeSequence.
        int count = this.count + 8;
        if (count < 0) {
            return new TakeSequence(this);
        } else {
            return new SubSequence(this.sequence, this.count, count);
        }
    }
}
