/*
 * Saves a bitmap to the app cache and returns a file Uri for it, or null when saving yields no
 * path or throws. The view model supplies the Context. The body never suspends, so invoke returns
 * the Uri directly.
 */
package ixvelio.app.remove.screen.crop;

import android.graphics.Bitmap;
import android.net.Uri;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.image.BitmapUtils;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CropUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CropViewModel viewModel;

    public final Bitmap bitmap;

    public CropUriCoroutine(CropViewModel cropViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cropViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; each call gets a fresh instance over the same view model
        // and bitmap.
        return new CropUriCoroutine(this.viewModel, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((CropUriCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Uri uri = null;
        try {
            // A null path from the cache helper leaves uri null.
            String strSaveBitmapToCache = BitmapUtils.saveBitmapToCache(this.viewModel.context, this.bitmap, null, 6);
            if (strSaveBitmapToCache != null) {
                uri = Uri.fromFile(new File(strSaveBitmapToCache));
            }
        } catch (Exception unused) {
        }
        return uri;
    }
}
