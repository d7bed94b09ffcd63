/*
 * Scales a bitmap to the requested width and height only if it holds at least one non-zero pixel;
 * otherwise it returns null. Before scaling, the input bitmap itself is changed. Exceptions go to
 * AppUtilsKt.logThrowable and also yield null.
 */
package app.image;

import android.graphics.Bitmap;

public final class TrimAndScaleTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public TrimAndScaleTask(Bitmap bitmap, int width, int height, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TrimAndScaleTask(this.bitmap, this.width, this.height, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TrimAndScaleTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        Bitmap bitmap = this.bitmap;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(arg);
        Bitmap result = null;
        try {
            int bitmapHeight = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();
            boolean found = false;
            int x = 0;
            // paints the first non-transparent pixel black, scanning column by column
            while (x < bitmapWidth) {
                boolean hit = false;
                int y = 0;
                while (y < bitmapHeight) {
                    if (bitmap.getPixel(x, y) != 0) {
                        // setPixel throws IllegalStateException on an immutable bitmap, which the
                        // catch turns into a logged null result.
                        bitmap.setPixel(x, y, -16777216);
                        found = true;
                        hit = true;
                    } else {
                        ++y;
                        continue;
                    }
                    break;
                }
                if (hit) {
                    break;
                }
                ++x;
            }
            if (found) {
                result = Bitmap.createScaledBitmap(bitmap, this.width, this.height, true);
            }
        } catch (Exception e) {
            app.async.AppUtilsKt.logThrowable(e);
        }
        return result;
    }
}
