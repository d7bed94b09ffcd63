package app.ai.edit;

import fn.c_2;

public final class StyleWorkerUploadContinuation extends c_2 {

    public StyleWorker receiver;

    public yq.c0_2 requestBody;

    public v7.j item;

    public String text;

    public Object result;

    public int label;

    public final StyleWorker styleWorker;

    public StyleWorkerUploadContinuation(StyleWorker styleWorker, c_2 continuation) {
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
