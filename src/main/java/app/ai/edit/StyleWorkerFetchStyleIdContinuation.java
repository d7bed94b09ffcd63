package app.ai.edit;

import fn.c_2;

public final class StyleWorkerFetchStyleIdContinuation extends c_2 {

    public Object result;

    public int label;

    public final StyleWorker styleWorker;

    public StyleWorkerFetchStyleIdContinuation(StyleWorker styleWorker, c_2 continuation) {
        super(continuation);
        this.styleWorker = styleWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.styleWorker.fetchStyleId(this);
    }
}
