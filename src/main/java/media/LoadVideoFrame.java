/*
 * Coroutine body that reads the first frame of the video at a Uri and returns it as a Bitmap, or
 * null when reading fails. The retriever is created per run and released on every path.
 */
package media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadVideoFrame extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final Uri uri;

    public LoadVideoFrame(Context context, Uri uri, Continuation continuation) {
        super( 2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVideoFrame(this.context, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadVideoFrame) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(this.context, this.uri);
                // Option 2 is OPTION_CLOSEST_SYNC, so this asks for the sync frame nearest time 0;
                // the result can itself be null.
                return mediaMetadataRetriever.getFrameAtTime(0L, 2);
            } catch (Exception e) {
                // Failures from setting the source or extracting the frame go to kx.c_2.a.f, and
                // the method then falls through to return null.
                kx.c_2.a.f(e);
            } finally {
                // Runs after the successful return too, so the retriever is always released.
                mediaMetadataRetriever.release();
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (such as the one release() declares) on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
