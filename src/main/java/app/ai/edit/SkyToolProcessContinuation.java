/*
 * Suspended-state frame for SkyTool.fetchSkyMask, holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SkyToolProcessContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SkyTool skyTool;

    public SkyToolProcessContinuation(SkyTool skyTool, ContinuationImpl continuation) {
        super(continuation);
        this.skyTool = skyTool;
    }

    /**
     * Saves the resumed value, sets label's sign bit, and re-enters fetchSkyMask with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.skyTool.fetchSkyMask(null, this);
    }
}
