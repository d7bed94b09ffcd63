package app.image;

import android.graphics.Bitmap;

public final class LoadBitmapTask extends fn.i_2 implements mn.p_2 {
    public final BitmapProcessor processor;
    public final String path;

    public LoadBitmapTask(BitmapProcessor processor, String path, dn.e_2 continuation) {
        super(2, continuation);
        this.processor = processor;
        this.path = path;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new LoadBitmapTask(this.processor, this.path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadBitmapTask) create((gq.f0_2) scope, (dn.e_2) completion)).invokeSuspend(zm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(result);
        Bitmap bitmapResult = null;
        try {
            bitmapResult = BitmapUtils.decodeBitmapFromPath(this.path);
        } catch (Exception e) {

        }
        return bitmapResult;
    }
}
