package app.survey.util;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * The wrapped sequence with the transformer applied to each item as it is pulled.
 */
public final class TransformingSequence implements Sequence {
    public final Sequence sequence;
    public final Function1 transformer;

    public TransformingSequence(Sequence sequence, Function1 transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
