/*
 * Cuts a bitmap down to the opaque region of a mask as a coroutine body. It draws the base onto a
 * new ARGB_8888 bitmap of the base's size, then draws the mask with DST_IN, so the base keeps only
 * as much opacity as the mask has at each pixel. Any exception yields null.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class MaskBitmapTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap base;
    public final Bitmap mask;

    public MaskBitmapTask(Bitmap base, Bitmap mask, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.base = base;
        this.mask = mask;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MaskBitmapTask(this.base, this.mask, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MaskBitmapTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            Bitmap output = Bitmap.createBitmap(this.base.getWidth(), this.base.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap mask = this.mask;
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(1);
            canvas.drawBitmap(this.base, 0.0f, 0.0f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // Unlike BitmapProcessor.applyMask, this draws the mask at its own size from the
            // top-left corner instead of stretching it, so the mask lines up with the base only
            // when both are the same size.
            canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
            return output;
        } catch (Exception e) {
            return null;
        }
    }
}
