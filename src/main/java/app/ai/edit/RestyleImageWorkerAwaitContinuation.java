package app.ai.edit;

import fn.c_2;

public final class RestyleImageWorkerAwaitContinuation extends c_2 {

    public Object result;

    public int label;

    public final RestyleImageWorker restyleImageWorker;

    public RestyleImageWorkerAwaitContinuation(RestyleImageWorker restyleImageWorker, c_2 continuation) {
        super(continuation);
        this.restyleImageWorker = restyleImageWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.restyleImageWorker.awaitResult(this);
    }
}
