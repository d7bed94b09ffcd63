/*
 * Coroutine body that fills a TimeLineView with thumbnails. It reads the video duration and splits
 * the view width into equal frames as tall as frameHeight. It then grabs one frame per slot at
 * evenly spaced times, center-crops each one and appends it, invalidating the view after each so
 * the strip fills in progressively. The retriever is released on every exit path.
 */
package app.slider;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.async.BitmapUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.video.enhance.view.TimeLineView;

public final class TimelineFrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimeLineView timeLineView;
    public final int totalWidth;
    public final int frameHeight;

    public TimelineFrameLoader(TimeLineView timeLineView, int totalWidth, int frameHeight, Continuation continuation) {
        super(2, continuation);
        this.timeLineView = timeLineView;
        this.totalWidth = totalWidth;
        this.frameHeight = frameHeight;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimelineFrameLoader(this.timeLineView, this.totalWidth, this.frameHeight, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimelineFrameLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The retriever is created outside the try so the finally block can release it even when
        // throwOnFailure throws first.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            TimeLineView view = this.timeLineView;
            retriever.setDataSource(view.getContext(), view.getVideoUri());
            // Key 9 is METADATA_KEY_DURATION. A null result skips the loop, and the call still
            // returns Unit.
            String duration = retriever.extractMetadata(9);
            Unit unit = Unit.INSTANCE;
            if (duration != null) {
                // duration is in milliseconds, frame times are in microseconds
                long durationUs = Integer.parseInt(duration) * 1000L;
                // square frames side by side across the whole width
                int count = Math.max(1, this.totalWidth / Math.max(1, this.frameHeight));
                int frameWidth = this.totalWidth / count;
                // Example: totalWidth 1000 and frameHeight 120 give a count of 8 and a frameWidth
                // of 125. A 10000 ms video then gives a step of 1,250,000 us, so frames are taken
                // from 0 s to 8.75 s.
                long step = durationUs / count;
                for (int index = 0; index < count; index++) {
                    Bitmap frameAtTime = retriever.getFrameAtTime(index * step, 2);
                    if (frameAtTime != null) {
                        try {
                            view.getFrames().add(BitmapUtils.INSTANCE.centerCropBitmap(frameAtTime, frameWidth, this.frameHeight));
                            view.invalidate();
                        } catch (Exception e) {
                            // A failure on one frame is passed to kx.c_2.a.f, and the loop moves
                            // on to the next index.
                            kx.c_2.a.f(e);
                        }
                    }
                }
            }
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original Throwable is
        // thrown as-is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
