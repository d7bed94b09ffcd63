/*
 * Reacts to each picker UI state emitted for the video picker screen by pushing it into the
 * activity's views. The model's album list goes to the album controller, the selected album goes
 * to the grid controller, and the selected album's name becomes the title. When an album is
 * selected, any earlier pendingRequest is handled first and then a new
 * VideoPickerLifecycleCollector for that album is handed off. The block never suspends and always
 * finishes with Unit.
 */
package ixvelio.app.remove.screen.video.picker;

import android.widget.TextView;

import androidx.lifecycle.g1_2;

import kotlinx.coroutines.Job;
import gq.i0_2;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.model.Album;

public final class VideoPickerStateUpdater extends SuspendLambda implements Function2
{
    /**
     * Holds the ImagePickerUiModel for this run. create sets it and invokeSuspend reads it.
     */
    public Object state;
    public final VideoPickerActivity activity;

    public VideoPickerStateUpdater(VideoPickerActivity videoPickerActivity, Continuation continuation)
    {
        super(2, continuation);
        this.activity = videoPickerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        // A fresh instance is built per emission, so each run sees only its own state value.
        VideoPickerStateUpdater videoPickerStateUpdater = new VideoPickerStateUpdater(this.activity, continuation);
        videoPickerStateUpdater.state = obj;
        return videoPickerStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation)
    {
        // Casts the incoming value to ImagePickerUiModel, so a value of any other type fails here
        // with ClassCastException.
        return ((VideoPickerStateUpdater) create((ImagePickerUiModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any view is touched.
        bc.n_2.throwOnFailure(obj);
        ImagePickerUiModel state = (ImagePickerUiModel) this.state;
        VideoPickerActivity activity = this.activity;
        ((AlbumPickerController) activity.albumControllerLazy.getValue()).setAlbums(state.albums);
        activity.getController().setAlbum(state.selectedAlbum);
        TextView title = activity.getBinding().tvTitle;
        Album selectedAlbum = state.selectedAlbum;
        String albumName = selectedAlbum != null ? selectedAlbum.name : null;
        // With no selected album, or an album whose name is null, the title is set to an empty
        // string rather than left showing the previous album.
        if (albumName == null) {
            albumName = "";
        }
        title.setText(albumName);
        Album selectedAlbum2 = state.selectedAlbum;
        if (selectedAlbum2 != null) {
            // The previous pendingRequest, if non-null and u() returns true, is passed to c(null)
            // before anything new starts for the newly selected album.
            Job job = activity.pendingRequest;
            if (job != null && job.u()) {
                Job job2 = activity.pendingRequest;
                if (job2 != null) {
                    job2.c(null);
                }
            }
            // Only reached when an album is selected. A null selection updates the views but
            // starts no new album work.
            activity.pendingRequest = i0_2.x(g1_2.getLifecycleScope(activity), null, null, new VideoPickerLifecycleCollector(activity, selectedAlbum2), 3);
        }
        return Unit.INSTANCE;
    }
}
