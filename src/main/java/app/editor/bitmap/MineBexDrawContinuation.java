/*
 * Resumption frame for MineBexCanvasView.drawCollage. On resume it saves the outcome and sets
 * label's sign bit to mark a resumption, then calls drawCollage on the captured view with two
 * nulls and itself. The fields scale, canvas, bitmap and savedCanvasView are not used here.
 */
package app.editor.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView;

public final class MineBexDrawContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public float scale;

  public Canvas canvas;

  public Bitmap bitmap;

  public MineBexCanvasView savedCanvasView;

  public final MineBexCanvasView canvasView;

  public MineBexDrawContinuation(MineBexCanvasView canvasView, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    this.canvasView = canvasView;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    this.label |= Integer.MIN_VALUE;
    return this.canvasView.drawCollage(null, null, this);
  }
}
