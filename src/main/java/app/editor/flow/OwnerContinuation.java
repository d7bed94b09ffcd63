/*
 * Continuation state for a suspending BitmapProcessor.processBitmap call. It keeps the resumed
 * result and label, and resuming calls processBitmap again with null, 0 and this continuation.
 */
package app.editor.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BitmapProcessor owner;

    public OwnerContinuation(BitmapProcessor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call
        this.label = this.label | Integer.MIN_VALUE;
        return owner.processBitmap(null, 0, this);
    }
}
