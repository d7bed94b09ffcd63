/*
 * Suspended-state frame for EnhanceImageWorker.enhanceAndSave, a Kotlin coroutine ContinuationImpl
 * with slots for a receiver, an untyped value and an int index.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnhanceImageWorkerEnhanceContinuation extends ContinuationImpl {

    public EnhanceImageWorker receiver;

    public Object value;

    public int index;

    public Object result;

    public int label;

    public final EnhanceImageWorker enhanceImageWorker;

    public EnhanceImageWorkerEnhanceContinuation(EnhanceImageWorker enhanceImageWorker, ContinuationImpl continuation) {
        super(continuation);
        this.enhanceImageWorker = enhanceImageWorker;
    }

    /**
     * Records the resumed value, sets label's sign bit as the resume flag, and re-enters
     * enhanceAndSave with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.enhanceImageWorker.enhanceAndSave(null, 0, this);
    }
}
