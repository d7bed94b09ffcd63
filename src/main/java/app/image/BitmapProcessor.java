/*
 * Offers bitmap operations built on one Application and a BitmapUtils. Loading from a path and PNG
 * encoding are wrapped as LoadBitmapTask and SavePngTask and handed to gq.i0_2.J with gq.r0.c and
 * the caller's continuation. Masking and blur run directly on the calling thread. The held
 * Application supplies the RenderScript context for the blur.
 */
package app.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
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

    public final Object loadBitmap(String path, kotlin.coroutines.Continuation<? super Bitmap> suspendLambda) {
        // The task copies this processor and the path; LoadBitmapTask gives null when decoding
        // throws.
        return gq.i0_2.J(gq.r0.c, new LoadBitmapTask(this, path, null), suspendLambda);
    }

    /**
     * The pixels of [source] kept where [mask] is opaque, the mask stretched over the source (the
     * cut-out of a background-removal mask).
     */
    public final Bitmap applyMask(Bitmap source, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0f, 0f, paint);
        // DST_IN keeps the source pixels already drawn and scales their alpha by the mask's alpha,
        // so a half-transparent mask pixel halves the result's opacity at that spot.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
        return result;
    }

    public static final void applyBlur(BitmapProcessor bitmapProcessor, Bitmap bitmap, float value) {
        RenderScript rs = null;
        Allocation in = null;
        Allocation out = null;
        ScriptIntrinsicBlur script = null;
        try {
            // Maps a 0 to 100 value onto the blur radius: 50 gives 12.5 and 100 gives 25. A zero
            // or negative value returns before any RenderScript object is made, leaving the bitmap
            // as it was.
            float radius = (value / 100) * 25.0f;
            if (radius <= 0f) return;
            rs = RenderScript.create(bitmapProcessor.application);
            in = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // The output allocation shares the input's type, and copyTo writes the blurred pixels
            // back into the same bitmap, so the blur happens in place.
            out = Allocation.createTyped(rs, in.getType());
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(radius);
            script.setInput(in);
            script.forEach(out);
            out.copyTo(bitmap);
        } finally {
            // Each RenderScript object that was created is destroyed, including when creation or
            // setRadius throws partway through.
            if (rs != null) rs.destroy();
            if (in != null) in.destroy();
            if (out != null) out.destroy();
            if (script != null) script.destroy();
        }
    }

    public final Object encodePng(Bitmap bitmap, kotlin.coroutines.Continuation<? super String> suspendLambda) {
        // Passes an empty name to SavePngTask, whose result is whatever BitmapUtils.saveTempBitmap
        // returns for this bitmap.
        return gq.i0_2.J(gq.r0.c, new SavePngTask(this, bitmap, "", null), suspendLambda);
    }
}
