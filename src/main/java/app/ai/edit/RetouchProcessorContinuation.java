/*
 * Suspended-state frame for RetouchProcessor.retouchImage, a Kotlin coroutine ContinuationImpl
 * holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetouchProcessorContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final RetouchProcessor retouchProcessor;

    public RetouchProcessorContinuation(RetouchProcessor retouchProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.retouchProcessor = retouchProcessor;
    }

    /**
     * Saves the resumed value, flags label with its sign bit, and calls retouchImage again with
     * this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.retouchProcessor.retouchImage(null, null, this);
    }
}
