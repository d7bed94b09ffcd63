/*
 * Suspended-state frame for ImageProcessor.processStyle, a Kotlin coroutine ContinuationImpl
 * holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageProcessorStyleContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ImageProcessor imageProcessor;

    public ImageProcessorStyleContinuation(ImageProcessor imageProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.imageProcessor = imageProcessor;
    }

    /**
     * Records the resumed value, sets label's sign bit, and re-enters processStyle with this
     * frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.imageProcessor.processStyle(null, null, this);
    }
}
