/*
 * Saved state for the suspending LayerLayout.drawLayers. The Bitmap, Canvas and Iterator fields
 * keep the call's locals while it waits, and invokeSuspend stores the delivered result and calls
 * drawLayers again with this object, passing null for its first argument.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout;

public final class LayerRenderIterState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public Bitmap L$0;
    public Canvas L$1;
    public Iterator L$2;
    public final LayerLayout this$0;

    public LayerRenderIterState(LayerLayout layerLayout, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = layerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next call as a resumption rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.drawLayers(null, this);
    }
}
