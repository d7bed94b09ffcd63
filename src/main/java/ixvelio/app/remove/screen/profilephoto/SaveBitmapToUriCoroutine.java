/*
 * Coroutine body that writes the view model's bitmap as a PNG through BitmapUtils.saveBitmap and
 * yields a Uri parsed from the returned string, or null when no string comes back. It finishes in
 * one step without suspending, and create ignores the scope, copying only the host and bitmap.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;
import android.net.Uri;

import app.image.BitmapUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import results.ResultUtils;

public final class SaveBitmapToUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NorviTraViewModel host;
    public final Bitmap bitmap;

    public SaveBitmapToUriCoroutine(NorviTraViewModel norviTraViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.host = norviTraViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapToUriCoroutine(this.host, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToUriCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The image repository, bitmap, PNG format and the value 2 are passed as given; the
        // returned path string decides the result.
        String saveBitmap = BitmapUtils.saveBitmap(this.host.getImageRepository(), this.bitmap, Bitmap.CompressFormat.PNG, 2);
        if (saveBitmap != null) {
            // Uri.parse takes the string as written, so the result carries whatever scheme the
            // string has.
            return Uri.parse(saveBitmap);
        }
        return null;
    }
}
