/*
 * Saves the state of TemplateRenderer.drawLayer across suspension in the Kotlin coroutine pattern.
 * The canvas, the layer, layer-info and transform parcelables and the shadow are kept here, label
 * tracks the resume point, and result holds the resumed value.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.graphics.Canvas;
import android.os.Parcelable;

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;

public final class DrawLayerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Canvas canvas;
    public Parcelable layer;
    public Parcelable layerInfo;
    public Parcelable transformInfo;
    public LayerShadow shadow;
    public Object result;
    public int label;
    public final TemplateRenderer owner;

    public DrawLayerContinuation(TemplateRenderer templateRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = templateRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and flag the resume before re-entering the suspend function
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null arguments carry nothing; drawLayer resumes from this object's fields.
        return this.owner.drawLayer(null, null, null, null, this);
    }
}
