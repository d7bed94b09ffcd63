/*
 * Lazily walks the filtering sequence's source and yields only items whose predicate result equals
 * sendWhenPredicateIsTrue. hasNext and next look ahead through findNext only when no lookahead is
 * pending, so repeated hasNext calls read nothing further and next hands back the buffered item.
 * The iterator is read-only.
 */
package app.survey.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

public final class FilteringIterator implements Iterator, MappedMarker {

    public final FilteringSequence sequence;
    public final Iterator iterator;
    public Object nextItem;
    /**
     * Lookahead state: -1 means not yet looked, 1 means nextItem is buffered, and 0 means the
     * source is exhausted.
     */
    public int nextState;

    public FilteringIterator(FilteringSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.sequence.iterator();
        this.nextState = -1;
    }

    // Moves to the next matching item: state 1 holds one, state 0 means none are left.
    public final void findNext() {
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            FilteringSequence sequence = this.sequence;
            if (((Boolean) sequence.predicate.invoke(next)).booleanValue() == sequence.sendWhenPredicateIsTrue) {
                this.nextItem = next;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState == -1) {
            findNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        if (this.nextState == -1) {
            findNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object tmp = this.nextItem;
        // Clearing the slot and resetting to -1 drops the reference and makes the following call
        // pull a fresh match.
        this.nextItem = null;
        this.nextState = -1;
        return tmp;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
