/*
 * Coroutine body that reads a video's duration in milliseconds from its metadata and returns it as
 * a Long, falling back to 0 on any failure.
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

public final class VideoDurationLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;

    public VideoDurationLoader(Context context, Uri uri, Continuation continuation) {
        super( 2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new VideoDurationLoader(this.context, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoDurationLoader) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stays 0 unless a duration is both read and parsed.
        long j = 0;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            String extractMetadata;
            try {
                mediaMetadataRetriever.setDataSource(this.context, this.uri);
                // Key 9 is METADATA_KEY_DURATION, a decimal string of milliseconds, or null when
                // the file has none.
                extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            } finally {
                // Released before parsing, even when setDataSource or extractMetadata throws.
                mediaMetadataRetriever.release();
            }
            if (extractMetadata != null) {
                // A non-numeric string such as "abc" parses to null and leaves 0, while "12345"
                // gives 12345.
                Long duration = kotlin.text.StringsKt.toLongOrNull(extractMetadata);
                if (duration != null) {
                    j = duration.longValue();
                }
            }
        } catch (Exception unused) {
        }
        // After any exception, including a bad Uri, this returns 0.
        return new Long(j);
    }
}
