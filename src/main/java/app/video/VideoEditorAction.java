package app.video;

import mn.a_2;

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;

import zm.c0_2;

/**
 * Kinds 0 and 1 both close the editor; any other kind starts loading the video.
 */
public final class VideoEditorAction implements a_2 {
	public final VideoEnhancerEditorActivity activity;
	public final int kind;

	public VideoEditorAction(VideoEnhancerEditorActivity videoEnhancerEditorActivity, int i) {
		this.kind = i;
		this.activity = videoEnhancerEditorActivity;
	}

	@Override // mn.a_2
	public final Object invoke() {
		// Every branch returns this same instance as its result.
		c0_2 unit = c0_2.a;
		VideoEnhancerEditorActivity videoEnhancerEditorActivity = this.activity;
		switch (this.kind) {
			case 0:
				int initMarker = VideoEnhancerEditorActivity.initMarker;
				videoEnhancerEditorActivity.finish();
				return unit;
			case 1:
				int initMarker2 = VideoEnhancerEditorActivity.initMarker;
				videoEnhancerEditorActivity.finish();
				return unit;
			default:
				int initMarker3 = VideoEnhancerEditorActivity.initMarker;
				videoEnhancerEditorActivity.startLoadVideo();
				return unit;
		}
	}
}
