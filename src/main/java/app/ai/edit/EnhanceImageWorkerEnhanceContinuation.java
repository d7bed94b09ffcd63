package app.ai.edit;

import fn.c_2;

public final class EnhanceImageWorkerEnhanceContinuation extends c_2 {

    public EnhanceImageWorker receiver;

    public Object value;

    public int index;

    public Object result;

    public int label;

    public final EnhanceImageWorker enhanceImageWorker;

    public EnhanceImageWorkerEnhanceContinuation(EnhanceImageWorker enhanceImageWorker, c_2 continuation) {
        super(continuation);
        this.enhanceImageWorker = enhanceImageWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return EnhanceImageWorker.enhance(this.enhanceImageWorker, null, 0, this);
    }
}
