package app.ai.edit;

import java.io.File;

import fn.c_2;

public final class RestyleImageWorkerRestyleContinuation extends c_2 {

    public RestyleImageWorker receiver;

    public File file;

    public Object result;

    public int label;

    public final RestyleImageWorker restyleImageWorker;

    public RestyleImageWorkerRestyleContinuation(RestyleImageWorker restyleImageWorker, c_2 continuation) {
        super(continuation);
        this.restyleImageWorker = restyleImageWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return RestyleImageWorker.restyle(this.restyleImageWorker, null, null, this);
    }
}
