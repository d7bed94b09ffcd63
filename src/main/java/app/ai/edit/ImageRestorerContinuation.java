/*
 * Suspended-state frame for ImageRestorer.restoreImage, a Kotlin coroutine ContinuationImpl
 * holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageRestorerContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ImageRestorer imageRestorer;

    public ImageRestorerContinuation(ImageRestorer imageRestorer, ContinuationImpl continuation) {
        super(continuation);
        this.imageRestorer = imageRestorer;
    }

    /**
     * Saves the resumed value, flags label with its sign bit, and calls restoreImage again with
     * this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.imageRestorer.restoreImage(null, this);
    }
}
