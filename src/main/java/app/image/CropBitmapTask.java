/*
 * Crops a bitmap to a rectangle as a coroutine body, returning a new bitmap the size of area, or
 * null when cropping fails.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

public final class CropBitmapTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Rect area;

    public CropBitmapTask(Bitmap bitmap, Rect area, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.area = area;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CropBitmapTask(this.bitmap, this.area, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CropBitmapTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Rect area = this.area;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Bitmap cropped = null;
        try {
            // createBitmap throws when the rectangle reaches outside the bitmap or has zero width
            // or height. For example, a 100×100 bitmap with area (50,50,150,150) fails because 50
            // + 100 > 100. The catch logs the failure under the CropBitmapTask tag and returns
            // null. A rectangle covering the whole of an immutable source may give back the source
            // itself.
            cropped = Bitmap.createBitmap(this.bitmap, area.left, area.top, area.width(), area.height());
        } catch (Exception e) {
            Log.e("CropBitmapTask", "Failed to crop bitmap to " + area, e);
        }
        return cropped;
    }
}
