/*
 * Handles the two choices of a dialog for a given EnhanceSaveAction on the video enhancer screen.
 * Premium stores the action as pending and opens the premium plan screen; watching an ad wraps the
 * action in PickerCallback and ActionHandler, which run when the ad flow ends.
 */
package app.video;

import android.content.Intent;

import ads2.AdsManager;

import app.dialog.ActionCallback2;
import app.home.ActionHandler;
import app.premium.PremiumPlanIntents;
import app.premium.ScreenMode;
import app.ui.callbacks.ActionCallback;

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity;
import ixvelio.app.remove.screen.video.picker.PickerCallback;

public final class VideoEnhancerCallback implements ActionCallback2 {
	public final VideoEnhancerActivity activity;
	public final EnhanceSaveAction option;

	public VideoEnhancerCallback(VideoEnhancerActivity videoEnhancerActivity, EnhanceSaveAction enhanceSaveAction) {
		this.activity = videoEnhancerActivity;
		this.option = enhanceSaveAction;
	}

	@Override // app.dialog.ActionCallback2
	public final void onPremiumSelected() {
		EnhanceSaveAction enhanceSaveAction = this.option;
		VideoEnhancerActivity activity = this.activity;
		// Stored before the launch, so the pending action is in place by the time the premium
		// screen returns a result.
		activity.setPendingRequest(enhanceSaveAction);
		Intent intent = PremiumPlanIntents.createIntent(activity, "snap_bg_select_save_option", ScreenMode.NORMAL);
		activity.getResultLauncher().launch(intent);
	}

	@Override // app.dialog.ActionCallback2
	public final void onWatchAdSelected() {
		final EnhanceSaveAction enhanceSaveAction = this.option;
		final VideoEnhancerActivity activity = this.activity;
		PickerCallback pickerCallback = new PickerCallback(enhanceSaveAction, 9);
		final AdsManager adsManager = (AdsManager) activity.getInjectedService();
		final ActionHandler actionHandler = new ActionHandler(pickerCallback, activity, 2);
		// With ads turned off, the handler runs at once with TRUE, so no ad is shown.
		if (!adsManager.isAdEnabled()) {
			actionHandler.invoke(Boolean.TRUE);
		} else if (adsManager.getRewarded().isLoaded()) {
			adsManager.getRewarded().show(activity, actionHandler);
		} else {
			// When no ad is ready, a load is requested and show receives the handler wrapped in an
			// ActionCallback rather than the handler itself.
			adsManager.getRewarded().load();
			adsManager.getRewarded().show(activity, (kotlin.jvm.functions.Function1) new ActionCallback(actionHandler, 9));
		}
	}
}
