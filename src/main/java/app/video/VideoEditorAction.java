/*
 * No-argument callback for the video enhancer editor whose behaviour is fixed by the kind given at
 * construction. Kinds 0 and 1 both finish the activity, and any other kind calls startLoadVideo.
 * Each branch first reads the static defaultCode and discards it, and invoke always returns
 * Unit.INSTANCE.
 */
package app.video;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;

import kotlin.Unit;

public final class VideoEditorAction implements Function0 {
	public final VideoEnhancerEditorActivity activity;
	public final int kind;

	public VideoEditorAction(VideoEnhancerEditorActivity videoEnhancerEditorActivity, int i) {
		this.kind = i;
		this.activity = videoEnhancerEditorActivity;
	}

	@Override // Function0
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		VideoEnhancerEditorActivity videoEnhancerEditorActivity = this.activity;
		switch (this.kind) {
			case 0:
				int initMarker = VideoEnhancerEditorActivity.defaultCode;
				videoEnhancerEditorActivity.finish();
				return unit;
			case 1:
				int initMarker2 = VideoEnhancerEditorActivity.defaultCode;
				videoEnhancerEditorActivity.finish();
				return unit;
			default:
				int initMarker3 = VideoEnhancerEditorActivity.defaultCode;
				videoEnhancerEditorActivity.startLoadVideo();
				return unit;
		}
	}
}
