/*
 * Lazy view of the elements of a sequence from startIndex up to, but not including, endIndex,
 * iterated through SubSequenceIterator. The constructor rejects negative bounds and an end below
 * the start. Slicing returns narrowed views over the same source.
 */
package app.survey.util;

import subsequences.SubSequenceIterator;

import text.PreferenceStore;

import java.util.Iterator;

public final class SubSequence implements Sequence, SequenceSlicer {
    public final Sequence sequence;
    public final int startIndex;
    public final int endIndex;

    public SubSequence(Sequence sequence, int startIndex, int endIndex) {
        this.sequence = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        if (startIndex < 0) {
            String stringBuilder = PreferenceStore.concat("startIndex should be non-negative, but is ", startIndex);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        if (endIndex < 0) {
            String stringBuilder = PreferenceStore.concat("endIndex should be non-negative, but is ", endIndex);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        if (endIndex < startIndex) {
            String stringBuilder = PreferenceStore.concatPair(endIndex, startIndex, "endIndex should be not less than startIndex, but was ", " < ");
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    @Override
    public final Iterator iterator() {
        return new SubSequenceIterator(this);
    }

    @Override
    public final Sequence drop(int n) {
        // Dropping shifts only the start. On (2, 10), drop(3) gives (5, 10), while drop(8) or more
        // reaches the end and yields the shared empty sequence.
        int count = this.endIndex - this.startIndex;
        if (n >= count) {
            return EmptySequence.INSTANCE;
        }
        return new SubSequence(this.sequence, this.startIndex + n, this.endIndex);
    }

    @Override
    public final Sequence take() {
        int count = this.endIndex - this.startIndex;
        // Taking eight keeps a view of eight or fewer elements as it is, while (2, 20) becomes (2,
        // 10).
        if (8 >= count) {
            return this;
        }
        return new SubSequence(this.sequence, this.startIndex, this.startIndex + 8);
    }
}
