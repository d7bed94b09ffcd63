package app.ai.edit;

import fn.c_2;

public final class ImageRestorerContinuation extends c_2 {

    public Object result;

    public int label;

    public final ImageRestorer imageRestorer;

    public ImageRestorerContinuation(ImageRestorer imageRestorer, c_2 continuation) {
        super(continuation);
        this.imageRestorer = imageRestorer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ImageRestorer.restore(this.imageRestorer, null, this);
    }
}
