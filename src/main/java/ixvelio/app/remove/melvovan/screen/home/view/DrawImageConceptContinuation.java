/*
 * Keeps the suspended state of TemplateRenderer.drawImageConcept in the Kotlin coroutine pattern.
 * Canvas, concept, context, image uri, transform info, width and height persist across suspension
 * points, label records the resume point, and result holds the value delivered on resume.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;

import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo;

public final class DrawImageConceptContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Canvas canvas;
    public Concept concept;
    public Context context;
    public Uri uri;
    public LayerTransformInfo transformInfo;
    public int width;
    public int height;
    public Object result;
    public int label;
    public final TemplateRenderer owner;

    public DrawImageConceptContinuation(TemplateRenderer templateRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = templateRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and flag the resume before re-entering the suspend function
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The four nulls are not real inputs; drawImageConcept is re-entered with this object and
        // reads its state from the fields.
        return this.owner.drawImageConcept(null, null, null, null, this);
    }
}
