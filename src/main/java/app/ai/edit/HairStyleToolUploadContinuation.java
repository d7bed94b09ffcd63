package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HairStyleToolUploadContinuation extends ContinuationImpl {

    public HairStyleTool receiver;

    public yq.c0_2 requestBody;

    public Object result;

    public int label;

    public final HairStyleTool hairStyleTool;

    public HairStyleToolUploadContinuation(HairStyleTool hairStyleTool, ContinuationImpl continuation) {
        super(continuation);
        this.hairStyleTool = hairStyleTool;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return HairStyleTool.upload(this.hairStyleTool, null, null, this);
    }
}
