/*
 * Suspended-state frame for ProcessBitmapWorker.processBitmap, a Kotlin coroutine ContinuationImpl
 * holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessBitmapWorkerContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ProcessBitmapWorker processBitmapWorker;

    public ProcessBitmapWorkerContinuation(ProcessBitmapWorker processBitmapWorker, ContinuationImpl continuation) {
        super(continuation);
        this.processBitmapWorker = processBitmapWorker;
    }

    /**
     * Stores the resumed value, sets the sign bit of label as the resume flag, and re-enters
     * processBitmap with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.processBitmapWorker.processBitmap(null, this);
    }
}
