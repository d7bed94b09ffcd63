/*
 * Resumption state for TemplateRenderer.drawTextConcept in the Kotlin coroutine pattern. Unlike
 * the other draw continuations, it holds only the resume label and the resumed result, with no
 * saved drawing fields.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

public final class DrawTextConceptContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TemplateRenderer owner;

    public DrawTextConceptContinuation(TemplateRenderer templateRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = templateRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and flag the resume before re-entering the suspend function
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.drawTextConcept(null, null, null, null, this);
    }
}
