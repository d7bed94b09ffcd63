/*
 * Iteration is lazy: each hasNext and next call first runs skip(), so nothing is read in the
 * constructor, and a source shorter than startIndex yields nothing. position counts every item
 * taken from the source, whether skipped or returned.
 */
package subsequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.survey.util.SubSequence;

import markers.MappedMarker;

/**
 * The iterator of a SubSequence: skips the items before startIndex, then hands out items until
 * endIndex or the end of the source.
 */
public final class SubSequenceIterator implements Iterator, MappedMarker {
    private final SubSequence sequence;
    private final Iterator iterator;
    private int position;

    public SubSequenceIterator(SubSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.sequence.iterator();
    }

    private void skip() {
        while (this.position < this.sequence.startIndex && this.iterator.hasNext()) {
            this.iterator.next();
            this.position++;
        }
    }

    @Override
    public boolean hasNext() {
        skip();
        // With startIndex 2 and endIndex 4 over a to e, the first call skips a and b, then c and d
        // come back, and a position of 4 ends the iteration.
        return this.position < this.sequence.endIndex && this.iterator.hasNext();
    }

    @Override
    public Object next() {
        skip();
        if (this.position >= this.sequence.endIndex) {
            throw new NoSuchElementException();
        }
        this.position++;
        return this.iterator.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
