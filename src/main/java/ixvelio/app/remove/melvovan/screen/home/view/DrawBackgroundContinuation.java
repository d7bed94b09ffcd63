/*
 * Keeps the suspended state of TemplateRenderer.drawBackground in the Kotlin coroutine pattern.
 * Canvas, template, context, background, source, width and height survive across suspension
 * points, label marks the resume point, and result holds the value passed back in.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;

import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Template;

public final class DrawBackgroundContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Canvas canvas;
    public Template template;
    public Context context;
    public Background background;
    public String source;
    public int width;
    public int height;
    public Object result;
    public int label;
    public final TemplateRenderer owner;

    public DrawBackgroundContinuation(TemplateRenderer templateRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = templateRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and flag the resume before re-entering the suspend function
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three nulls carry no input; resumption depends on the state stored in this object.
        return this.owner.drawBackground(null, null, null, this);
    }
}
