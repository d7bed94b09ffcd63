/*
 * Places a bitmap over a solid colour background of the same size. invokeSuspend fills a new
 * ARGB_8888 bitmap with the parsed colour at the given opacity, then draws the original on top at
 * full opacity. Any exception, such as one from an unreadable colour string, goes to kx.c_2.a.f
 * and the result is null.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class ColorFillTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float alphaPercent;
    public final Bitmap bitmap;
    public final String colorValue;

    public ColorFillTask(Bitmap bitmap, String colorValue, float alphaValue, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.colorValue = colorValue;
        this.alphaPercent = alphaValue;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ColorFillTask(this.bitmap, this.colorValue, this.alphaPercent, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ColorFillTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap bitmap = this.bitmap;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            String colorHex = this.colorValue;
            float alpha = this.alphaPercent;
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(1);
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot read;
            // the catch below turns that into a null result.
            paint.setColor(Color.parseColor(colorHex));
            // A parsed colour of 0, fully transparent, skips the alpha step. Any other colour has
            // its own alpha replaced: alphaPercent 40 gives (int)(0.4 × 255) = 102.
            if (paint.getColor() != 0) {
                paint.setAlpha((int) ((alpha / 100.0f) * 255));
            }
            canvas.drawRect(0.0f, 0.0f, (float) output.getWidth(), (float) output.getHeight(), paint);
            // Alpha goes back to 255 before drawing the bitmap; otherwise the same paint would
            // fade the original by the fill's opacity.
            paint.setAlpha(255);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            return output;
        } catch (Exception e) {
            kx.c_2.a.f(e);
            return null;
        }
    }
}
