/*
 * EditorViewModel that, when cleared, enqueues a one-time EnhanceVideoClearWorker through
 * WorkManager using its context. The constructor only forwards its four dependencies to
 * EditorViewModel.
 */
package app.video;

import android.content.Context;

import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.remove.viewmodel.EditorViewModel;

import integrity.ApiService;

import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;

public final class VideoEditorViewModel extends EditorViewModel {
	/**
	 * The clearing is enqueued instead of run inline, so WorkManager can carry it out after this
	 * view model is gone.
	 */
	@Override // app.remove.viewmodel.EditorViewModel
	protected final void onCleared() {
		androidx.work.WorkManager.getInstance(this.context).enqueue(new androidx.work.OneTimeWorkRequest.Builder(EnhanceVideoClearWorker.class).build());
	}

	public VideoEditorViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
		super(bitmapUtils, planRepository, context, apiService);
	}
}
