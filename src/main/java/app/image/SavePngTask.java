package app.image;

import android.graphics.Bitmap;

public final class SavePngTask extends fn.i_2 implements mn.p_2 {
    public final BitmapProcessor processor;
    public final Bitmap bitmap;
    public final String name;

    public SavePngTask(BitmapProcessor processor, Bitmap bitmap, String name, dn.e_2 continuation) {
        super(2, continuation);
        this.processor = processor;
        this.bitmap = bitmap;
        this.name = name;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new SavePngTask(this.processor, this.bitmap, this.name, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SavePngTask) create((gq.f0_2) scope, (dn.e_2) completion)).invokeSuspend(zm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(result);
        return BitmapUtils.saveTempBitmap(this.bitmap, this.name, Bitmap.CompressFormat.PNG);
    }
}
