package ixvelio.app.remove.screen.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import bc.n_2;

import dn.e_2;

import en.a_2;

import fn.i_2;

import gq.f0_2;

import app.image.BitmapUtils;

import java.io.File;

import mn.p_2;

import zm.c0_2;

public final class CropUriCoroutine extends i_2 implements p_2 {

    public final CropViewModel viewModel;

    public final Bitmap bitmap;

    public CropUriCoroutine(CropViewModel cropViewModel, Bitmap bitmap, e_2 continuation) {
        super(2, continuation);
        this.viewModel = cropViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new CropUriCoroutine(this.viewModel, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((CropUriCoroutine) create((f0_2) p0, (e_2) p1)).invokeSuspend(c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        n_2.O(obj);
        Uri uri = null;
        try {
            String strSaveBitmapToCache = BitmapUtils.saveBitmapToCache(this.viewModel.context, this.bitmap, null, 6);
            if (strSaveBitmapToCache != null) {
                uri = Uri.fromFile(new File(strSaveBitmapToCache));
            }
        } catch (Exception unused) {
        }
        return uri;
    }
}
