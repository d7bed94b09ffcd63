package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StyleWorkerUploadContinuation extends ContinuationImpl {

    public StyleWorker receiver;

    public yq.c0_2 requestBody;

    public v7.j item;

    public String text;

    public Object result;

    public int label;

    public final StyleWorker styleWorker;

    public StyleWorkerUploadContinuation(StyleWorker styleWorker, ContinuationImpl continuation) {
        super(continuation);
        this.styleWorker = styleWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return StyleWorker.upload(this.styleWorker, null, null, this);
    }
}
