/*
 * View model for the enhanced-video task list: it holds a flow of EnhanceVideoTask lists, wraps it
 * in the state field, and starts a ViewStateObserver from the constructor. onCleared cancels the
 * stored job when one is set and then enqueues a one-time EnhanceVideoClearWorker through
 * WorkManager.
 */
package app.remove.callbacks;

import android.content.Context;

import androidx.lifecycle.g1_2;

import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.image.VideoRepository;

import app.remove.viewmodel.EditorViewModel;

import integrity.ApiService;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;

public final class EnhanceVideoViewModel extends EditorViewModel {
    public final VideoRepository videoRepository;
    public final MutableStateFlow<java.util.List<ixvelio.app.remove.network.model.EnhanceVideoTask>> mutableState;

    public final jq.f1_2 state;

    public kotlinx.coroutines.Job job;

    public EnhanceVideoViewModel(
            Context context, BitmapUtils bitmapUtils,
            VideoRepository videoRepository, PlanRepository planRepository, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
        this.videoRepository = videoRepository;
        // The list starts empty, so readers see no tasks until the flow's value is replaced.
        this.mutableState = jq.k1_2.c(kotlin.collections.EmptyList.INSTANCE);
        this.state = new jq.f1_2(mutableState);

        // The observer starts as soon as the view model is built; the value returned by this call
        // is not kept in job.
        gq.i0_2.x(g1_2.i(this), null, null,
                (kotlin.jvm.functions.Function2) (scope, continuation) -> new ViewStateObserver(this).run((kotlin.coroutines.Continuation) continuation), 3);
    }

    @Override
    public final void onCleared() {
        Job job = this.job;
        // job may still be null here; cancel runs only on a real Job, with a null cause.
        if (job != null) {
            job.cancel(null);
        }
        // Enqueue the worker that clears enhanced video data
        androidx.work.WorkManager.getInstance(this.context).enqueue(new androidx.work.OneTimeWorkRequest.Builder(EnhanceVideoClearWorker.class).build());
    }
}
