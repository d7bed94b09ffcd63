/*
 * Suspended-state frame for AiSkinTool.saveWhitenedImage, a Kotlin coroutine ContinuationImpl with
 * slots for a receiver and a GPUImageFilterGroup.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AiSkinToolSaveContinuation extends ContinuationImpl {

    public AiSkinTool receiver;

    public jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup filter;

    public Object result;

    public int label;

    public final AiSkinTool aiSkinTool;

    public AiSkinToolSaveContinuation(AiSkinTool aiSkinTool, ContinuationImpl continuation) {
        super(continuation);
        this.aiSkinTool = aiSkinTool;
    }

    /**
     * Saves the resumed value, marks label with its sign bit, and calls saveWhitenedImage again
     * with this frame as the continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.aiSkinTool.saveWhitenedImage(null, null, null, 0.0f, 0.0f, this);
    }
}
