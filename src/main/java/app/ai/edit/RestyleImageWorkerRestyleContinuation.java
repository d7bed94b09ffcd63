/*
 * Suspended-state frame for RestyleImageWorker.restyleImage, a Kotlin coroutine ContinuationImpl
 * with slots for a receiver and a File alongside the result and step label.
 */
package app.ai.edit;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestyleImageWorkerRestyleContinuation extends ContinuationImpl {

    public RestyleImageWorker receiver;

    public File file;

    public Object result;

    public int label;

    public final RestyleImageWorker restyleImageWorker;

    public RestyleImageWorkerRestyleContinuation(RestyleImageWorker restyleImageWorker, ContinuationImpl continuation) {
        super(continuation);
        this.restyleImageWorker = restyleImageWorker;
    }

    /**
     * Keeps the resumed value, sets label's sign bit as the resume flag, and re-enters
     * restyleImage with this frame as its continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.restyleImageWorker.restyleImage(null, null, this);
    }
}
