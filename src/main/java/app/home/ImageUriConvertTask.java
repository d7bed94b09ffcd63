/*
 * Coroutine body that copies the image behind a Uri into a file and yields that file's Uri. invoke
 * builds a fresh instance through create and runs invokeSuspend directly. There is no suspension
 * point, so that single call decodes the bitmap, saves it through the activity's lazily held
 * BitmapUtils, recycles it and returns the file Uri. It returns null when decoding, saving or any
 * other step fails.
 */
package app.home;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.Objects;

import app.image.BitmapUtils;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ixvelio.app.remove.screen.home.HomeComposeActivity;

public final class ImageUriConvertTask extends SuspendLambda implements Function2 {
    public final HomeComposeActivity activity;
    public final Uri uri;

    public ImageUriConvertTask(HomeComposeActivity activity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageUriConvertTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageUriConvertTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HomeComposeActivity activity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result throws here, outside the try, so it propagates instead of becoming null.
        ResultKt.throwOnFailure(result);

        try {
            BitmapUtils bitmapUtils = (BitmapUtils) ((Lazy) activity.dataLazy).getValue();
            Uri uri = this.uri;
            Objects.requireNonNull(bitmapUtils);
            // Passing Integer.MAX_VALUE is the only size limit given to the decode. A null bitmap
            // ends the task with null before anything is saved.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(uri, Integer.MAX_VALUE);
            if (bitmap == null) {
                return null;
            }
            // If saveBitmap returns null, fileUri stays null, and the bitmap is still recycled
            // before the method returns.
            String path = BitmapUtils.saveBitmap((BitmapUtils) ((Lazy) activity.dataLazy).getValue(), bitmap, null, 6);
            Uri fileUri = path != null ? Uri.fromFile(new File(path)) : null;
            bitmap.recycle();
            return fileUri;
        } catch (Exception e) {
            return null;
        }
    }
}
