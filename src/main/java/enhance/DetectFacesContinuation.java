/*
 * Holds the suspended state of an EnhanceFlowCollector.showBeforeImage call, and calls that method
 * again with itself when it resumes.
 */
package enhance;

import coroutines.Continuation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class DetectFacesContinuation extends ContinuationImpl {
    /**
     * Slots kept across suspension: two saved locals, the resume result, and label for the resume
     * point.
     */
    public EnhanceImageActivity activity;
    public String modelName;
    public Object result;
    public int label;
    public final EnhanceFlowCollector owner;

    public DetectFacesContinuation(EnhanceFlowCollector enhanceActivityCollector, Continuation2 continuation) {
        super(continuation);
        this.owner = enhanceActivityCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label is the Kotlin signal that this is a resumption, so
        // showBeforeImage reuses this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showBeforeImage(null, this);
    }
}
