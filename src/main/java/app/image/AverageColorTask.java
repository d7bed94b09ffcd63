package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AverageColorTask extends fn.i_2 implements mn.p_2 {
    public final Bitmap bitmap;

    public AverageColorTask(Bitmap bitmap, dn.e_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new AverageColorTask(this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AverageColorTask) create((gq.f0_2) scope, (dn.e_2) completion)).invokeSuspend(zm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(result);
        Bitmap copy = this.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        int height = copy.getHeight();
        int width = copy.getWidth();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int index = 0;
        int green = 0;
        int red = 0;
        int blue = 0;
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
        return new Integer(Color.rgb(red / sampled, green / sampled, blue / sampled));
    }
}
