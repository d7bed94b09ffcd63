/*
 * Builds a composite bitmap inside a coroutine body. It loads the owner's temporary image to fix
 * the output size, scales the source bitmap to that size, and layers it over the overlay on a new
 * ARGB_8888 canvas. The constructor captures owner, source and overlay. create copies them into a
 * new instance for each run, and invoke runs that instance straight through, because the body has
 * no suspension points. Any failure is logged and gives null instead of a bitmap.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class BitmapComposer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MaskProcessor owner;
    public final Bitmap source;
    public final Bitmap overlay;

    public BitmapComposer(MaskProcessor owner, Bitmap source, Bitmap overlay, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.source = source;
        this.overlay = overlay;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BitmapComposer(owner, source, overlay, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapComposer) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MaskProcessor maskProcessor = owner;
        Bitmap result = null;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any image work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            BitmapUtils imageHelper = maskProcessor.imageHelper;
            Bitmap target = imageHelper.loadTempImage();
            Bitmap mask = source;
            Bitmap scaledMask;
            try {
                // Scaling uses filtering. For example, a 540x960 source over a 1080x1920 temp
                // image becomes 1080x1920. A scaling failure is logged and leaves scaledMask null,
                // so only the overlay gets drawn.
                scaledMask = Bitmap.createScaledBitmap(mask, target.getWidth(), target.getHeight(), true);
            } catch (Exception e) {
                app.async.AppUtilsKt.logThrowable(e);
                scaledMask = null;
            }
            // Draws the overlay first, then the mask scaled to the target size on top of it.
            Bitmap composed = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap bitmap = overlay;
            Canvas canvas = new Canvas(composed);
            Paint paint = new Paint();
            // The overlay is not scaled. It is drawn at its own size from the top-left corner.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            if (scaledMask != null) {
                canvas.drawBitmap(scaledMask, 0.0f, 0.0f, paint);
            }
            result = composed;
        } catch (Exception unused) {
            app.async.AppUtilsKt.logThrowable(unused);
        }
        return result;
    }
}
