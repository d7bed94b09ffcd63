/*
 * Runs inside a coroutine scope and hands a new VideoPickerAlbumCollector for one album to i0_2.x.
 * It stores what that call returns in the activity's pendingRequest. That stored value is the one
 * VideoPickerStateUpdater checks on the next album change.
 */
package ixvelio.app.remove.screen.video.picker;

import kotlinx.coroutines.CoroutineScope;
import gq.i0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.model.Album;

public final class VideoPickerLifecycleBlock extends SuspendLambda implements Function2
{
    public final Album album;
    /**
     * The CoroutineScope given to create. invokeSuspend casts it back and uses it as the parent
     * for the collector.
     */
    public Object scope;
    public final VideoPickerActivity activity;

    public VideoPickerLifecycleBlock(VideoPickerActivity videoPickerActivity, Album album, Continuation continuation)
    {
        super(2, continuation);
        this.activity = videoPickerActivity;
        this.album = album;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        VideoPickerLifecycleBlock videoPickerLifecycleBlock = new VideoPickerLifecycleBlock(this.activity, this.album, continuation);
        // Each invocation gets its own copy carrying the scope, while the activity and album are
        // shared from the original.
        videoPickerLifecycleBlock.scope = obj;
        return videoPickerLifecycleBlock;
    }

    @Override
    public final Object invoke(Object obj, Object continuation)
    {
        return ((VideoPickerLifecycleBlock) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        bc.n_2.throwOnFailure(obj);
        // Overwrites pendingRequest, so the activity keeps only the most recent album request.
        this.activity.pendingRequest = i0_2.x((CoroutineScope) this.scope, null, null, new VideoPickerAlbumCollector(this.activity, this.album), 3);
        return Unit.INSTANCE;
    }
}
