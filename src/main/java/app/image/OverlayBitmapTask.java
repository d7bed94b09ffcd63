package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public final class OverlayBitmapTask extends fn.i_2 implements mn.p_2 {
    public final Bitmap base;
    public final Bitmap overlay;
    public final Rect area;

    public OverlayBitmapTask(Bitmap base, Bitmap overlay, Rect area, dn.e_2 continuation) {
        super(2, continuation);
        this.base = base;
        this.overlay = overlay;
        this.area = area;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new OverlayBitmapTask(this.base, this.overlay, this.area, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OverlayBitmapTask) create((gq.f0_2) scope, (dn.e_2) completion)).invokeSuspend(zm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(result);
        Bitmap overlaid = null;
        try {
            Bitmap output = Bitmap.createBitmap(this.base.getWidth(), this.base.getHeight(), Bitmap.Config.ARGB_8888);
            Rect area = this.area;
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(1);
            canvas.drawBitmap(this.base, 0.0f, 0.0f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            canvas.drawBitmap(this.overlay, null, area, paint);
            overlaid = output;
        } catch (Exception e) {
        }
        return overlaid;
    }
}
