package app.ai.edit;

import fn.c_2;

public final class BackgroundRemoverContinuation extends c_2 {

    public Object result;

    public int label;

    public final BackgroundRemover backgroundRemover;

    public BackgroundRemoverContinuation(BackgroundRemover backgroundRemover, c_2 continuation) {
        super(continuation);
        this.backgroundRemover = backgroundRemover;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return BackgroundRemover.removeBackground(this.backgroundRemover, null, this);
    }
}
