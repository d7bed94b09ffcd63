package app.ai.edit;

import fn.c_2;

public final class EnhanceImageWorkerRequestContinuation extends c_2 {

    public Object result;

    public int label;

    public final EnhanceImageWorker enhanceImageWorker;

    public EnhanceImageWorkerRequestContinuation(EnhanceImageWorker enhanceImageWorker, c_2 continuation) {
        super(continuation);
        this.enhanceImageWorker = enhanceImageWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.enhanceImageWorker.requestEnhancement(null, this);
    }
}
