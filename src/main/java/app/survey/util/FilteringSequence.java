/*
 * Lazy sequence that keeps or rejects source items by a predicate, depending on
 * sendWhenPredicateIsTrue. Each iterator call starts a new FilteringIterator over a fresh source
 * iterator.
 */
package app.survey.util;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class FilteringSequence implements Sequence {

    public final Sequence sequence;
    public final boolean sendWhenPredicateIsTrue;
    public final Function1 predicate;

    public FilteringSequence(Sequence sequence, boolean sendWhenPredicateIsTrue, Function1 predicate) {
        this.sequence = sequence;
        this.sendWhenPredicateIsTrue = sendWhenPredicateIsTrue;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
