/*
 * Suspended-state frame for HairStyleTool.transformHair, a Kotlin coroutine ContinuationImpl with
 * slots for a receiver and an OkHttp MultipartBody.Part.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HairStyleToolUploadContinuation extends ContinuationImpl {

    public HairStyleTool receiver;

    public okhttp3.MultipartBody.Part requestBody;

    public Object result;

    public int label;

    public final HairStyleTool hairStyleTool;

    public HairStyleToolUploadContinuation(HairStyleTool hairStyleTool, ContinuationImpl continuation) {
        super(continuation);
        this.hairStyleTool = hairStyleTool;
    }

    /**
     * Keeps the resumed value, sets the sign bit of label as the resume flag, and re-enters
     * transformHair with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.hairStyleTool.transformHair(null, null, this);
    }
}
