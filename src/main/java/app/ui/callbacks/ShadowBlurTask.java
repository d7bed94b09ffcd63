/*
 * Coroutine block that turns a layer's source bitmap into a blurred, tinted shadow bitmap. It
 * yields null when ShadowChecks reports the shadow disabled or when no bitmap was given. Otherwise
 * it builds an alpha mask with TextBitmapRenderer and blurs and colours it using the shadow's blur
 * value and a colour that v3.d_2.d makes from getColor() and getIntensity255(), and the returned
 * bitmap belongs to the caller.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

import app.effects.ShadowChecks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;

import kotlin.Unit;

public final class ShadowBlurTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerShadow layerShadow;
    public final Bitmap bitmap;

    public ShadowBlurTask(LayerShadow layerShadow, Bitmap bitmap, Continuation $completion) {
        super(2, $completion);
        this.layerShadow = layerShadow;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShadowBlurTask(layerShadow, bitmap, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy for the given continuation and runs it at once, with Unit as the
        // resumed value.
        return ((ShadowBlurTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);

        final LayerShadow shadow = layerShadow;

        if (ShadowChecks.isDisabled(shadow)) return null;

        Bitmap srcBitmap = bitmap;
        if (srcBitmap == null) return null;

        int blurRadius = shadow.getBlur();
        int shadowColor = v3.d_2.d(shadow.getColor(), shadow.getIntensity255());

        Bitmap mask = TextBitmapRenderer.toAlphaMask(srcBitmap);
        Bitmap blurred = TextBitmapRenderer.applyBlurWithColor(mask, blurRadius, shadowColor);

        // Only the intermediate mask is recycled; the source bitmap stays usable for the caller.
        mask.recycle();
        return blurred;
    }
}
