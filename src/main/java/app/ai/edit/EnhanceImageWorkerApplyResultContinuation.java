/*
 * Suspended-state frame for EnhanceImageWorker.scaleResult, a Kotlin coroutine ContinuationImpl
 * with an int count slot beside result and label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnhanceImageWorkerApplyResultContinuation extends ContinuationImpl {

    public int count;

    public Object result;

    public int label;

    public final EnhanceImageWorker enhanceImageWorker;

    public EnhanceImageWorkerApplyResultContinuation(EnhanceImageWorker enhanceImageWorker, ContinuationImpl continuation) {
        super(continuation);
        this.enhanceImageWorker = enhanceImageWorker;
    }

    /**
     * Records the resumed value, sets the sign bit of label, and calls scaleResult again with this
     * frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.enhanceImageWorker.scaleResult(null, 0, null, this);
    }
}
