/*
 * Suspended-state frame for AiSkinTool.runSkinAi, a Kotlin coroutine ContinuationImpl with public
 * slots for a receiver, a Uri and a CustomResult.Success.
 */
package app.ai.edit;

import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.network.model.CustomResult;

public final class AiSkinToolProcessContinuation extends ContinuationImpl {

    public AiSkinTool receiver;

    public Uri uri;

    public CustomResult.Success success;

    public Object result;

    public int label;

    public final AiSkinTool aiSkinTool;

    public AiSkinToolProcessContinuation(AiSkinTool aiSkinTool, ContinuationImpl continuation) {
        super(continuation);
        this.aiSkinTool = aiSkinTool;
    }

    /**
     * Stores the resumed value, sets the sign bit of label as the resume flag, then re-enters
     * runSkinAi with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.aiSkinTool.runSkinAi(null, this);
    }
}
