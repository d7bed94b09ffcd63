package app.ai.edit;

import fn.c_2;

public final class ProcessBitmapWorkerContinuation extends c_2 {

    public Object result;

    public int label;

    public final ProcessBitmapWorker processBitmapWorker;

    public ProcessBitmapWorkerContinuation(ProcessBitmapWorker processBitmapWorker, c_2 continuation) {
        super(continuation);
        this.processBitmapWorker = processBitmapWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ProcessBitmapWorker.processBitmap(this.processBitmapWorker, null, this);
    }
}
