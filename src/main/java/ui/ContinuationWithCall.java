package ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for SuspendingCaller.call: stores the resumed result,
// marks the frame as resumed and re-enters the owner.
public final class ContinuationWithCall extends ContinuationImpl {
    public final SuspendingCaller owner;
    public Object result;
    public int state;

    public ContinuationWithCall(SuspendingCaller owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.call(null, null, this);
    }
}
