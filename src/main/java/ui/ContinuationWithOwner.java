package ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for SwipeIndicatorView.runSuspending: stores the resumed
// result, marks the frame as resumed and re-enters the owner.
public final class ContinuationWithOwner extends ContinuationImpl {
    public final SwipeIndicatorView owner;
    public Object result;
    public int state;
    public oq.SuspendedItem owner2;
    public Object owner3;

    public ContinuationWithOwner(SwipeIndicatorView owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.runSuspending(this);
    }
}
