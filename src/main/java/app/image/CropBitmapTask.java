package app.image;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class CropBitmapTask extends fn.i_2 implements mn.p_2 {
    public final Bitmap bitmap;
    public final Rect area;

    public CropBitmapTask(Bitmap bitmap, Rect area, dn.e_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.area = area;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new CropBitmapTask(this.bitmap, this.area, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CropBitmapTask) create((gq.f0_2) scope, (dn.e_2) completion)).invokeSuspend(zm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Rect area = this.area;
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(result);
        Bitmap cropped = null;
        try {
            cropped = Bitmap.createBitmap(this.bitmap, area.left, area.top, area.width(), area.height());
        } catch (Exception e) {
        }
        return cropped;
    }
}
