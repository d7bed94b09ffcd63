package app.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BitmapProcessor {
    public final Application application;
    public final BitmapUtils bitmapRepository;

    public BitmapProcessor(Application application, BitmapUtils bitmapRepository) {
        this.application = application;
        this.bitmapRepository = bitmapRepository;
    }

    public final Object loadBitmap(String path, kotlin.coroutines.jvm.internal.SuspendLambda suspendLambda) {
        return gq.i0_2.J(gq.r0.c, new LoadBitmapTask(this, path, null), suspendLambda);
    }

    public static final void applyBlur(BitmapProcessor bitmapProcessor, Bitmap bitmap, float value) {
        RenderScript rs = null;
        Allocation in = null;
        Allocation out = null;
        ScriptIntrinsicBlur script = null;
        try {
            float radius = (value / 100) * 25.0f;
            rs = RenderScript.create(bitmapProcessor.application);
            in = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            out = Allocation.createTyped(rs, in.getType());
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(radius);
            script.setInput(in);
            script.forEach(out);
            out.copyTo(bitmap);
        } finally {
            if (rs != null) rs.destroy();
            if (in != null) in.destroy();
            if (out != null) out.destroy();
            if (script != null) script.destroy();
        }
    }

    public static Object encodePng(BitmapProcessor processor, Bitmap bitmap, kotlin.coroutines.jvm.internal.SuspendLambda suspendLambda) {
        return gq.i0_2.J(gq.r0.c, new SavePngTask(processor, bitmap, "", null), suspendLambda);
    }
}
