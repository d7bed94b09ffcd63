/*
 * Handles clicks on the enhance screen's tutorial, zoom and upsell controls. The action code given
 * at construction picks the behaviour. Most codes log an analytics event and dismiss the overlay
 * through hideLoading. Others click a result view, go back, start a 2x or 4x enhance, or open the
 * premium plan screen through the activity's pick-image launcher.
 */
package enhance;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import app.async.AppUtils;

import app.premium.PremiumPlanIntents;
import app.premium.ScreenMode;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import analytics.AnalyticsProvider;

import kotlin.Pair;

public final class TutorialClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 10 pick a case below. Any other value restarts the enhance at the zoom implied by
     * the preset buttons.
     */
    public final int action;
    public final EnhanceImageActivity activity;

    public TutorialClickListener(EnhanceImageActivity activity2, int action2) {
        this.action = action2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Zoom level that starts at 2; only the default case raises it to 4.
        int effectiveSpotlightLevel = 2;
        switch (i) {
            case 0:
                this.activity.hideLoading();
                AnalyticsProvider.getInstance().logger.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", new Bundle());
                return;
            case 1:
                AnalyticsProvider.getInstance().logger.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", new Bundle());
                this.activity.showTutorial();
                return;
            case 2:
                this.activity.hideLoading();
                AnalyticsProvider.getInstance().logger.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", new Bundle());
                return;
            case 3:
                // performClick runs the result view's own click handling before the tutorial
                // overlay is hidden.
                this.activity.getBinding().tvResult1.performClick();
                AnalyticsProvider.getInstance().logger.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", new Bundle());
                this.activity.hideLoading();
                return;
            case 4:
                this.activity.getBinding().tvResult2.performClick();
                AnalyticsProvider.getInstance().logger.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", new Bundle());
                this.activity.hideLoading();
                return;
            case 5:
                AnalyticsProvider.getInstance().logger.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", new Bundle());
                this.activity.hideLoading();
                return;
            case 6:
                AnalyticsProvider.getInstance().logger.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", new Bundle());
                this.activity.hideLoading();
                return;
            case 7:
                this.activity.onBackPressed();
                return;
            case 8:
                // Disabling 2X and enabling 4X marks 2X as the active zoom, which the default case
                // later reads.
                this.activity.getBinding().tvPreset2X.setEnabled(false);
                this.activity.getBinding().tvPreset4X.setEnabled(true);
                EnhanceImageViewModel viewModel = this.activity.getViewModel();
                effectiveSpotlightLevel = 2;
                viewModel.startEnhance(2);
                Bundle zoomBundle = new Bundle();
                // The zoom is logged as text, so this event carries zoom_factor "2".
                zoomBundle.putAll(BundleKt.bundleOf(new Pair[]{new Pair("zoom_factor", String.valueOf(effectiveSpotlightLevel))}));
                AnalyticsProvider.getInstance().logger.logEvent("EDITOR_ENHANCE_CLICK_ZOOM", zoomBundle);
                return;
            case 9:
                // 4x runs only when ensureSynced returns true. Otherwise the premium plan screen
                // opens with source select_enhance_quality and the preset buttons stay as they
                // were.
                if (AppUtils.INSTANCE.ensureSynced()) {
                    this.activity.getBinding().tvPreset4X.setEnabled(false);
                    this.activity.getBinding().tvPreset2X.setEnabled(true);
                    EnhanceImageViewModel viewModel2 = this.activity.getViewModel();
                    int plannedSpotlightLevel = 4;
                    viewModel2.startEnhance(4);
                    Bundle zoomBundle2 = new Bundle();
                    zoomBundle2.putAll(BundleKt.bundleOf(new Pair[]{new Pair("zoom_factor", String.valueOf(plannedSpotlightLevel))}));
                    AnalyticsProvider.getInstance().logger.logEvent("EDITOR_ENHANCE_CLICK_ZOOM", zoomBundle2);
                    return;
                }
                EnhanceImageActivity activity2 = this.activity;
                activity2.getPickImageLauncher().launch(PremiumPlanIntents.createIntent(activity2, "select_enhance_quality", ScreenMode.NORMAL));
                return;
            case 10:
                // 8 is View.GONE, so the unlock banner is hidden before the premium plan screen
                // opens.
                this.activity.getBinding().vUnlockPro.setVisibility(8);
                EnhanceImageActivity activity3 = this.activity;
                activity3.getPickImageLauncher().launch(PremiumPlanIntents.createIntent(activity3, "image_enhance_more_face_detected", ScreenMode.NORMAL));
                return;
            default:
                // Example: after case 8, tvPreset2X is disabled, so the level stays 2. After case
                // 9 it is enabled, so the enhance restarts at 4.
                if (this.activity.getBinding().tvPreset2X.isEnabled()) {
                    effectiveSpotlightLevel = 4;
                }
                this.activity.getViewModel().startEnhance(effectiveSpotlightLevel);
                return;
        }
    }
}
