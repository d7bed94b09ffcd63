package iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.survey.util.DropSequence;
import app.survey.util.TakeSequence;

import markers.MappedMarker;

/**
 * The iterator of a DropSequence (skips its count items before the first one is handed out) or of
 * a TakeSequence (stops after its first eight items).
 */
public final class SequenceIterator implements Iterator, MappedMarker {
    private final Iterator iterator;
    /** Items still to skip (drop) or still to hand out (take). */
    private int left;
    private final boolean take;

    public SequenceIterator(DropSequence sequence) {
        this.iterator = sequence.sequence.iterator();
        this.left = sequence.count;
        this.take = false;
    }

    public SequenceIterator(TakeSequence sequence) {
        this.iterator = sequence.sequence.iterator();
        this.left = 8;
        this.take = true;
    }

    private void skip() {
        while (this.left > 0 && this.iterator.hasNext()) {
            this.iterator.next();
            this.left--;
        }
    }

    @Override
    public boolean hasNext() {
        if (this.take) {
            return this.left > 0 && this.iterator.hasNext();
        }
        skip();
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        if (this.take) {
            if (this.left == 0) {
                throw new NoSuchElementException();
            }
            this.left--;
            return this.iterator.next();
        }
        skip();
        return this.iterator.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
