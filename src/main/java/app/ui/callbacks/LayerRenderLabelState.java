/*
 * Saved state for the suspending LayerLayout.renderLayer, keeping one Bitmap across the
 * suspension. invokeSuspend stores the result, sets label's sign bit and re-enters renderLayer
 * with this object, passing 0 and null for its other arguments.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout;

public final class LayerRenderLabelState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public Bitmap L$0;
    public final LayerLayout this$0;

    public LayerRenderLabelState(LayerLayout layerLayout, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = layerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renderLayer(0, null, this);
    }
}
