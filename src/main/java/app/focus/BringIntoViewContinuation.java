/*
 * Holds the resumable state of owner's requestRelocation. On resumption it stores the incoming
 * result, sets the sign bit of stateBits, and calls requestRelocation again with itself, returning
 * that call's result.
 */
package app.focus;

import continuation.Continuation2;

import geometry.Bounds;

public final class BringIntoViewContinuation extends Continuation2 {
    public Object lastResult;
    public Object[] localArgs;
    public Bounds localBounds;
    public int stateBits;
    public int index;
    public int count;
    public final RelocationRequester owner;

    public BringIntoViewContinuation(RelocationRequester owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.requestRelocation(null, this);
    }
}
