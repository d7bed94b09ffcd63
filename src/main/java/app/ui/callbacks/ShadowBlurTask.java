package app.ui.callbacks;

import android.graphics.Bitmap;

import app.effects.ShadowChecks;

import dn.e_2;

import fn.i_2;

import gq.f0_2;

import mn.p_2;

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;

import zm.c0_2;

/**
 * Builds a blurred, tinted shadow from the alpha of the bitmap. It returns null when the shadow is
 * disabled or there is no bitmap.
 */
public final class ShadowBlurTask extends i_2 implements p_2 {
    public final LayerShadow layerShadow;
    public final Bitmap bitmap;

    public ShadowBlurTask(LayerShadow layerShadow, Bitmap bitmap, e_2 $completion) {
        super(2, $completion);
        this.layerShadow = layerShadow;
        this.bitmap = bitmap;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new ShadowBlurTask(layerShadow, bitmap, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShadowBlurTask) create((f0_2) p1, (e_2) p2)).invokeSuspend(c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        bc.n_2.O($result);

        final LayerShadow shadow = layerShadow;

        // The disabled check comes first, so a disabled shadow never touches the bitmap.
        if (ShadowChecks.isDisabled(shadow)) return null;

        Bitmap srcBitmap = bitmap;
        if (srcBitmap == null) return null;

        int blurRadius = shadow.getBlur();
        int shadowColor = v3.d_2.d(shadow.getColor(), shadow.getIntensity255());

        Bitmap mask = TextBitmapRenderer.toAlphaMask(srcBitmap);
        Bitmap blurred = TextBitmapRenderer.applyBlurWithColor(mask, blurRadius, shadowColor);

        // The mask is not returned, so it is recycled here once the blurred bitmap exists. The
        // caller owns the returned bitmap.
        mask.recycle();
        return blurred;
    }
}
