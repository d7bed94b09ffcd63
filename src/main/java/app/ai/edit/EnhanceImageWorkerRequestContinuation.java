/*
 * Suspended-state frame for EnhanceImageWorker.loadBitmap, a Kotlin coroutine ContinuationImpl
 * holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnhanceImageWorkerRequestContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final EnhanceImageWorker enhanceImageWorker;

    public EnhanceImageWorkerRequestContinuation(EnhanceImageWorker enhanceImageWorker, ContinuationImpl continuation) {
        super(continuation);
        this.enhanceImageWorker = enhanceImageWorker;
    }

    /**
     * Stores the resumed value, flags label with its sign bit, and calls loadBitmap again with
     * this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.enhanceImageWorker.loadBitmap(null, this);
    }
}
