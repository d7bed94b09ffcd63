package app.ai.edit;

import fn.c_2;

public final class HairStyleToolFetchResultContinuation extends c_2 {

    public Object result;

    public int label;

    public final HairStyleTool hairStyleTool;

    public HairStyleToolFetchResultContinuation(HairStyleTool hairStyleTool, c_2 continuation) {
        super(continuation);
        this.hairStyleTool = hairStyleTool;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.hairStyleTool.fetchResult(this);
    }
}
