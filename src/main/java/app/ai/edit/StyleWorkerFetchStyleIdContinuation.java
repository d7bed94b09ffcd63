/*
 * Suspended-state frame for StyleWorker.fetchStyleId, a Kotlin coroutine ContinuationImpl holding
 * only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StyleWorkerFetchStyleIdContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final StyleWorker styleWorker;

    public StyleWorkerFetchStyleIdContinuation(StyleWorker styleWorker, ContinuationImpl continuation) {
        super(continuation);
        this.styleWorker = styleWorker;
    }

    /**
     * Records the resumed value, marks label with its sign bit, and calls fetchStyleId again with
     * this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.styleWorker.fetchStyleId(this);
    }
}
