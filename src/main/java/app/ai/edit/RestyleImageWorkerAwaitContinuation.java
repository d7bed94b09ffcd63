/*
 * Suspended-state frame for RestyleImageWorker.fetchStyleId, a Kotlin coroutine ContinuationImpl
 * holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestyleImageWorkerAwaitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final RestyleImageWorker restyleImageWorker;

    public RestyleImageWorkerAwaitContinuation(RestyleImageWorker restyleImageWorker, ContinuationImpl continuation) {
        super(continuation);
        this.restyleImageWorker = restyleImageWorker;
    }

    /**
     * Records the resumed value, marks label through its sign bit, and calls fetchStyleId again
     * with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.restyleImageWorker.fetchStyleId(this);
    }
}
