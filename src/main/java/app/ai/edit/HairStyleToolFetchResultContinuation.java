/*
 * Suspended-state frame for HairStyleTool.fetchDefaultStyleId, a Kotlin coroutine ContinuationImpl
 * holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HairStyleToolFetchResultContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final HairStyleTool hairStyleTool;

    public HairStyleToolFetchResultContinuation(HairStyleTool hairStyleTool, ContinuationImpl continuation) {
        super(continuation);
        this.hairStyleTool = hairStyleTool;
    }

    /**
     * Records the resumed value, flags label through its sign bit, and calls fetchDefaultStyleId
     * again with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.hairStyleTool.fetchDefaultStyleId(this);
    }
}
