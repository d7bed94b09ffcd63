/*
 * Draws one bitmap into a rectangle on a copy of another as a coroutine body, returning the
 * composite or null on failure.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public final class OverlayBitmapTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap base;
    public final Bitmap overlay;
    public final Rect area;

    public OverlayBitmapTask(Bitmap base, Bitmap overlay, Rect area, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.base = base;
        this.overlay = overlay;
        this.area = area;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OverlayBitmapTask(this.base, this.overlay, this.area, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OverlayBitmapTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Bitmap overlaid = null;
        try {
            // The output takes the base's size, so any part of area outside it is clipped away.
            Bitmap output = Bitmap.createBitmap(this.base.getWidth(), this.base.getHeight(), Bitmap.Config.ARGB_8888);
            Rect area = this.area;
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(1);
            canvas.drawBitmap(this.base, 0.0f, 0.0f, paint);
            // SRC replaces the destination inside the drawn region instead of blending, so
            // transparent overlay pixels leave transparent holes in the base inside area instead
            // of letting it show through.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // A null source rect scales the whole overlay to fill area: a 50×50 overlay with area
            // (10,10,110,60) is stretched to 100×50.
            canvas.drawBitmap(this.overlay, null, area, paint);
            overlaid = output;
        } catch (Exception e) {
        }
        // overlaid stays null when any step throws; the exception is dropped without logging.
        return overlaid;
    }
}
