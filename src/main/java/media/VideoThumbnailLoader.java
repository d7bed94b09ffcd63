/*
 * Coroutine body that builds a thumbnail Bitmap for the video file at path, returning null when it
 * cannot.
 */
package media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VideoThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public VideoThumbnailLoader(String str, Continuation continuation) {
        super( 2, continuation);
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new VideoThumbnailLoader(this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoThumbnailLoader) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap createVideoThumbnail;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // Kind 1 is MINI_KIND; ThumbnailUtils may also return null by itself for a file it
            // cannot read.
            createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(this.path, 1);
        } catch (Exception unused) {
            // Exceptions become the same null result, so callers check a single failure value.
            createVideoThumbnail = null;
        }
        return createVideoThumbnail;
    }
}
