package app.ai.edit;

import fn.c_2;

public final class RetouchProcessorContinuation extends c_2 {

    public Object result;

    public int label;

    public final RetouchProcessor retouchProcessor;

    public RetouchProcessorContinuation(RetouchProcessor retouchProcessor, c_2 continuation) {
        super(continuation);
        this.retouchProcessor = retouchProcessor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return RetouchProcessor.retouch(this.retouchProcessor, null, null, this);
    }
}
