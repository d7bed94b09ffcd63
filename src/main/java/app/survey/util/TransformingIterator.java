/*
 * Read-only iterator that maps each item of the transforming sequence's source through its
 * transformer, once per next call. The mapping therefore runs lazily, and hasNext just asks the
 * source.
 */
package app.survey.util;

import java.util.Iterator;

import markers.MappedMarker;

public final class TransformingIterator implements Iterator, MappedMarker {

    public final TransformingSequence sequence;
    public final Iterator iterator;

    public TransformingIterator(TransformingSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
