package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class MaskBitmapTask extends fn.i_2 implements mn.p_2 {
    public final Bitmap base;
    public final Bitmap mask;

    public MaskBitmapTask(Bitmap base, Bitmap mask, dn.e_2 continuation) {
        super(2, continuation);
        this.base = base;
        this.mask = mask;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new MaskBitmapTask(this.base, this.mask, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MaskBitmapTask) create((gq.f0_2) scope, (dn.e_2) completion)).invokeSuspend(zm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(result);
        try {
            Bitmap output = Bitmap.createBitmap(this.base.getWidth(), this.base.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap mask = this.mask;
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(1);
            canvas.drawBitmap(this.base, 0.0f, 0.0f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
            return output;
        } catch (Exception e) {
            return null;
        }
    }
}
