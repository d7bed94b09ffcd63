package ui;

import fn.c_2;

// Continuation frame for SuspendingProcessor.process: stores the resumed
// result, marks the frame as resumed and re-enters the owner.
public final class ContinuationWithProcessor extends c_2 {
    public final SuspendingProcessor owner;
    public Object result;
    public int state;
    public SuspendingProcessor processor;

    public ContinuationWithProcessor(SuspendingProcessor owner, c_2 completion) {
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
