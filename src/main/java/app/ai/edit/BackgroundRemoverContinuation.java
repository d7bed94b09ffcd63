/*
 * Suspended-state frame for BackgroundRemover.fetchMaskBitmap, a Kotlin coroutine ContinuationImpl
 * holding only the result and the step label.
 */
package app.ai.edit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackgroundRemoverContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final BackgroundRemover backgroundRemover;

    public BackgroundRemoverContinuation(BackgroundRemover backgroundRemover, ContinuationImpl continuation) {
        super(continuation);
        this.backgroundRemover = backgroundRemover;
    }

    /**
     * Keeps the resumed value, flags label through its sign bit, and re-enters fetchMaskBitmap
     * with this frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.backgroundRemover.fetchMaskBitmap(null, this);
    }
}
