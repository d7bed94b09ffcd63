/*
 * Computes the mean colour of a bitmap as a coroutine body. invoke builds a fresh task bound to
 * the new continuation and runs invokeSuspend. invokeSuspend sums the red, green and blue channels
 * over the sampled pixels and returns their averages packed as an opaque colour int.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AverageColorTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;

    public AverageColorTask(Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AverageColorTask(this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AverageColorTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Copying to ARGB_8888 gives getPixels a known pixel layout whatever the source config;
        // the copy is recycled once the sums are taken, so the caller's bitmap is never recycled
        // here.
        Bitmap copy = this.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        int height = copy.getHeight();
        int width = copy.getWidth();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int index = 0;
        // The channel sums are longs, so a large image cannot overflow them even though each
        // sampled pixel adds up to 255 per channel.
        long green = 0;
        long red = 0;
        long blue = 0;
        int sampled = 0;
        // only every second pixel is sampled
        while (index < pixelCount) {
            int pixel = pixels[index];
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
            ++sampled;
            ++index;
            ++index;
        }
        copy.recycle();
        // Integer division truncates: red values 100 and 201 over 2 samples give 301 / 2 = 150.
        // Color.rgb sets alpha to 255.
        return new Integer(Color.rgb((int) (red / sampled), (int) (green / sampled), (int) (blue / sampled)));
    }
}
