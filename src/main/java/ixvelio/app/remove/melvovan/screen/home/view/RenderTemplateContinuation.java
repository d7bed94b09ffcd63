/*
 * Holds the suspended state of TemplateRenderer.renderTemplate, following the Kotlin coroutine
 * state-machine pattern. The template, context, bitmap, canvas and iterator fields keep values
 * across suspension points, label records where to resume, and result carries the value delivered
 * on resume.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import ixvelio.app.remove.melvovan.data.template.Template;

public final class RenderTemplateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Template template;
    public Context context;
    public Bitmap bitmap;
    public Canvas canvas;
    public Iterator iterator;
    public Object result;
    public int label;
    public final TemplateRenderer owner;

    public RenderTemplateContinuation(TemplateRenderer templateRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = templateRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and flag the resume before re-entering the suspend function
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments carry nothing. The renderer is re-entered with this object,
        // whose fields hold its saved state.
        return this.owner.renderTemplate(null, null, 0, this);
    }
}
