package ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for SuspendingProcessor.process: stores the resumed
// result, marks the frame as resumed and re-enters the owner.
public final class ContinuationWithProcessor extends ContinuationImpl {
    public final SuspendingProcessor owner;
    public Object result;
    public int state;
    public SuspendingProcessor processor;

    public ContinuationWithProcessor(SuspendingProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
