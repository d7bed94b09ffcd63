package app.ai.edit;

import fn.c_2;

public final class ImageProcessorStyleContinuation extends c_2 {

    public Object result;

    public int label;

    public final ImageProcessor imageProcessor;

    public ImageProcessorStyleContinuation(ImageProcessor imageProcessor, c_2 continuation) {
        super(continuation);
        this.imageProcessor = imageProcessor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ImageProcessor.processWithStyle(this.imageProcessor, null, null, this);
    }
}
