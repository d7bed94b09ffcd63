/*
 * Produces a copy of a bitmap spread outward by repeated one-pixel shifts, run as a coroutine
 * body. invokeSuspend copies the source into a mutable bitmap. On each pass it draws a snapshot of
 * that bitmap back onto itself, moved one pixel in each axis direction, and on some passes also
 * along the diagonals. create and invoke follow the suspend-lambda contract: invoke builds a fresh
 * instance bound to the given completion and runs its body at once, so source and radius are
 * carried into every new instance. The body never suspends and returns the new bitmap.
 */
package app.editor.flow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.callbacks.TextBitmapRenderer;

import results.ResultUtils;

public final class BitmapBlurLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap source;
    /**
     * Number of passes: the loop runs radius times. A value of 0 or below returns an untouched
     * mutable copy, and so does Integer.MAX_VALUE, because radius + 1 overflows to a negative
     * bound.
     */
    public final int radius;

    public BitmapBlurLambda(Bitmap source, int radius, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.radius = radius;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapBlurLambda(source, radius, completion);
    }

    /**
     * The first argument is cast to CoroutineScope but not kept; the new instance runs with Unit
     * as its resume value.
     */
    @Override
    public final Object invoke(Object value, Object second) {
        return ((BitmapBlurLambda) create((CoroutineScope) value, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Bitmap output = this.source;
        // getConfig can return null for some bitmaps, so ARGB_8888 is the fallback here and again
        // for each snapshot.
        Bitmap.Config config = output.getConfig();
        Bitmap.Config defaultConfig = config;
        if (config == null) {
            defaultConfig = Bitmap.Config.ARGB_8888;
        }
        // Canvas needs a mutable bitmap, hence the true flag; the source bitmap itself is not
        // drawn into.
        Bitmap bitmap = output.copy(defaultConfig, true);
        Canvas canvas = new Canvas(bitmap);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        int intensity = this.radius + 1;
        int sctr = 2;
        // Example: radius 3 gives intensity 4 and passes i = 1, 2, 3. sctr grows by 1 on each pass
        // and by 2 on a pass that adds diagonals; those are drawn when diagonalOutlineSize(sctr)
        // equals i.
        int i = 1;
        // Each pass smears the bitmap by one pixel; diagonals are added only on some passes
        while (i < intensity) {
            config = bitmap.getConfig();
            defaultConfig = config;
            if (config == null) {
                defaultConfig = Bitmap.Config.ARGB_8888;
            }
            // Immutable snapshot, so every shift in a pass reads the previous pass's pixels and
            // not pixels drawn earlier in the same pass; it is recycled at the end of the pass to
            // release its memory.
            Bitmap clone = bitmap.copy(defaultConfig, false);
            canvas.drawBitmap(clone, 0.0f, 1.0f, paint);
            canvas.drawBitmap(clone, 1.0f, 0.0f, paint);
            canvas.drawBitmap(clone, 0.0f, -1.0f, paint);
            canvas.drawBitmap(clone, -1.0f, 0.0f, paint);
            Lazy lazy = TextBitmapRenderer.INSTANCE.getCacheFactory();
            if (TextBitmapRenderer.INSTANCE.diagonalOutlineSize(sctr) == i) {
                canvas.drawBitmap(clone, 1.0f, 1.0f, paint);
                canvas.drawBitmap(clone, 1.0f, -1.0f, paint);
                canvas.drawBitmap(clone, -1.0f, 1.0f, paint);
                canvas.drawBitmap(clone, -1.0f, -1.0f, paint);
                sctr = sctr + 1;
            }
            sctr = sctr + 1;
            clone.recycle();
            i = i + 1;
        }
        return bitmap;
    }
}
