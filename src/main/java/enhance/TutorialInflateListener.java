/*
 * Binds the tutorial overlay when its ViewStub inflates and sets up its first screen. Required
 * children are looked up in turn. If one is absent, the chain stops and a NullPointerException
 * names the missing resource. Once all are found, the views are stored as the activity's second
 * binding and the overlay's guidelines are aligned to the main header. Click listeners are then
 * attached, and a saved preference decides whether the slider tutorial is shown at once or only
 * logged as launched.
 */
package enhance;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import app.async.AppUtils;

import viewbinding.ViewFinder;
import views.TutorialViews;

import hr.DisplayUtils;

import prefs.AdContext;

import analytics.AnalyticsProvider;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    public final EnhanceImageActivity activity;

    public TutorialInflateListener(EnhanceImageActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        // bind the tutorial views; every view is required
        int id = R.id.btnTutorialAction;
        // id always holds the view being looked up, so the error at the end names the first
        // missing one.
        Button btnAction = (Button) ViewFinder.findChildViewById(R.id.btnTutorialAction, inflated);
        if (btnAction != null) {
            id = R.id.btnTutorialModel1;
            TextView btnModel1 = (TextView) ViewFinder.findChildViewById(R.id.btnTutorialModel1, inflated);
            if (btnModel1 != null) {
                id = R.id.btnTutorialModel2;
                TextView btnModel2 = (TextView) ViewFinder.findChildViewById(R.id.btnTutorialModel2, inflated);
                if (btnModel2 != null) {
                    id = R.id.btnTutorialModel3;
                    TextView btnModel3 = (TextView) ViewFinder.findChildViewById(R.id.btnTutorialModel3, inflated);
                    if (btnModel3 != null) {
                        id = R.id.guidelineBottom;
                        Guideline guidelineBottom = (Guideline) ViewFinder.findChildViewById(R.id.guidelineBottom, inflated);
                        if (guidelineBottom != null) {
                            id = R.id.guidelineTop;
                            Guideline guidelineTop = (Guideline) ViewFinder.findChildViewById(R.id.guidelineTop, inflated);
                            if (guidelineTop != null) {
                                id = R.id.line;
                                // line, line2, the Lottie view and the result-models layout are
                                // only checked for presence and are not kept in the binding.
                                if ((ImageView) ViewFinder.findChildViewById(R.id.line, inflated) != null) {
                                    id = R.id.line2;
                                    if ((ImageView) ViewFinder.findChildViewById(R.id.line2, inflated) != null) {
                                        id = R.id.lottieAnimationView;
                                        if ((LottieAnimationView) ViewFinder.findChildViewById(R.id.lottieAnimationView, inflated) != null) {
                                            id = R.id.tutorialGroupModels;
                                            // The two groups and tvGuideline are stored in the
                                            // binding along with the buttons and the bottom
                                            // guideline.
                                            Group groupModels = (Group) ViewFinder.findChildViewById(R.id.tutorialGroupModels, inflated);
                                            if (groupModels != null) {
                                                id = R.id.tutorialGroupSlider;
                                                Group groupSlider = (Group) ViewFinder.findChildViewById(R.id.tutorialGroupSlider, inflated);
                                                if (groupSlider != null) {
                                                    id = R.id.tutorialLayoutResultModels;
                                                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.tutorialLayoutResultModels, inflated)
                                                            != null) {
                                                        id = R.id.tvGuideline;
                                                        TextView tvGuideline = (TextView) ViewFinder.findChildViewById(R.id.tvGuideline, inflated);
                                                        if (tvGuideline != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the layout's root must be one.
                                                            ConstraintLayout root = (ConstraintLayout) inflated;
                                                            TutorialViews binding = new TutorialViews(0);
                                                            binding.root = root;
                                                            binding.btnAction = btnAction;
                                                            binding.btnModel1 = btnModel1;
                                                            binding.btnModel2 = btnModel2;
                                                            binding.btnModel3 = btnModel3;
                                                            binding.guidelineBottom = guidelineBottom;
                                                            binding.groupModels = groupModels;
                                                            binding.groupSlider = groupSlider;
                                                            binding.tvGuideline = tvGuideline;
                                                            // This must come first: the steps below read views
                                                            // back through getBinding2 and skip their work when
                                                            // it returns null.
                                                            this.activity.setBinding2(binding);
                                                            // Places the top guideline at the header's current
                                                            // pixel height; guidelineTop is used only here.
                                                            guidelineTop.setGuidelineBegin(this.activity.getBinding().vHeader.getHeight());
                                                            TutorialViews tutorialViews = this.activity.getBinding2();
                                                            if (tutorialViews != null) {
                                                                Guideline bottom = (Guideline) tutorialViews.guidelineBottom;
                                                                int height = this.activity.getBinding().vHeader.getHeight();
                                                                // The bottom guideline sits at header height plus
                                                                // snap-pad height; for example, 120 and 80 place it
                                                                // 200 pixels from the top.
                                                                bottom.setGuidelineBegin(this.activity.getBinding().vSnapPad.getHeight() + height);
                                                            }
                                                            // A tap anywhere on the overlay uses action 0, which
                                                            // hides it and logs a dismiss.
                                                            inflated.setOnClickListener(new TutorialClickListener(this.activity, 0));
                                                            // The action button gets action 1, which logs a
                                                            // button click and calls showTutorial.
                                                            TutorialViews tutorialViews2 = this.activity.getBinding2();
                                                            if (tutorialViews2 != null) {
                                                                ((Button) tutorialViews2.btnAction).setOnClickListener(new TutorialClickListener(this.activity, 1));
                                                            }
                                                            // If the slider tutorial was seen before, go
                                                            // straight to showTutorial. On a first visit only
                                                            // the launch event is logged and the overlay stays
                                                            // as inflated.
                                                            if (AppUtils.getBooleanPref(AdContext.INSTANCE.get(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                                                                this.activity.showTutorial();
                                                            } else {
                                                                Bundle bundle = new Bundle();
                                                                AnalyticsProvider.getInstance().logger.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_LAUNCH", bundle);
                                                            }
                                                            // The flag is set to true on every inflate, so only
                                                            // the first inflate ever takes the logging branch.
                                                            AppUtils.putBooleanPref(AdContext.INSTANCE.get(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", true);
                                                            // Recolours the status bar to the dimmed tutorial
                                                            // colour so it matches the overlay.
                                                            DisplayUtils.setStatusBarColor(this.activity, R.color.tutorial_dimmed_background, false);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the stored id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
