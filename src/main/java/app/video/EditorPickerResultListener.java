/*
 * Handles activity results for the video enhancer editor, with the reaction fixed by the kind
 * given at construction; the ActivityResult itself is never read. Kind 0 calls updateDurationLimit
 * only when AppUtils.INSTANCE.ensureSynced() returns true. Every other kind hands the trimmer view
 * its own current video URI again.
 */
package app.video;

import android.net.Uri;

import androidx.activity.result.ActivityResult;

import app.async.AppUtils;

import androidx.activity.result.ActivityResultCallback;

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView;

public final class EditorPickerResultListener implements ActivityResultCallback<ActivityResult> {
	public final VideoEnhancerEditorActivity activity;
	public final int kind;

	public EditorPickerResultListener(VideoEnhancerEditorActivity videoEnhancerEditorActivity, int i) {
		this.kind = i;
		this.activity = videoEnhancerEditorActivity;
	}

	@Override
	public final void onActivityResult(ActivityResult obj) {
		VideoEnhancerEditorActivity videoEnhancerEditorActivity = this.activity;
		int i = this.kind;
		ActivityResult activityResult = (ActivityResult) obj;
		// Reading the static field makes sure VideoEnhancerEditorActivity is initialised.
		int initMarker = VideoEnhancerEditorActivity.defaultCode;
		switch (i) {
			case 0:
				if (AppUtils.INSTANCE.ensureSynced()) {
					videoEnhancerEditorActivity.updateDurationLimit();
					return;
				}
				return;
			default:
				VideoTrimmerView videoTrimmerView = videoEnhancerEditorActivity.getBinding().videoTrimmerView;
				// The trimmer's own URI is passed back to it; when it is null nothing was loaded,
				// so setVideoUri is skipped and never receives null.
				Uri uri = videoTrimmerView.videoUri;
				if (uri != null) {
					videoTrimmerView.setVideoUri(uri);
					return;
				}
				return;
		}
	}
}
