package app.ai.edit;

import fn.c_2;

public final class HairStyleToolUploadContinuation extends c_2 {

    public HairStyleTool receiver;

    public yq.c0_2 requestBody;

    public Object result;

    public int label;

    public final HairStyleTool hairStyleTool;

    public HairStyleToolUploadContinuation(HairStyleTool hairStyleTool, c_2 continuation) {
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
