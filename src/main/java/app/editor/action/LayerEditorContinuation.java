/*
 * Continuation state for BackgroundImageGenerator.uploadAndCreateImage, keeping the resumed result
 * and a label across suspensions.
 */
package app.editor.action;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayerEditorContinuation extends ContinuationImpl {
    public final BackgroundImageGenerator owner;
    public BackgroundImageGenerator target;
    public Object result;
    public int label;

    public LayerEditorContinuation(BackgroundImageGenerator backgroundImageGenerator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = backgroundImageGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so the owner's method reuses this
        // continuation rather than wrapping a new one; it is re-entered with null arguments.
        this.label |= 0x80000000;
        return this.owner.uploadAndCreateImage(null, null, null, this);
    }
}
