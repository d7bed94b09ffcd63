/*
 * Wires up the tutorial overlay as soon as its ViewStub inflates. Each required child is looked up
 * by id in a fixed order, and the first one missing makes the method throw a NullPointerException
 * naming that resource. When all are found, it builds a TutorialBinding and stores it on the
 * activity, fits the bottom spacer to the insets and attaches four TutorialClickListener instances
 * that share the callback. It then opens the first step whose pref is still false and dims the
 * status bar. TutorialClickListener reads activity.tutorialBinding at tap time, so the binding
 * must be in place before any tap.
 */
package app.editor.flow;

import prefs.AdContext;

import analytics.AnalyticsProvider;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import binding.TutorialBinding;
import viewbinding.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;

import insets.InsetsUtils;

import hr.DisplayUtils;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;

import app.async.AppUtils;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    public final RemoveObjectActivity activity;
    public final Function0 callback;

    public TutorialInflateListener(RemoveObjectActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        int stable = RemoveObjectActivity.DEFAULT_INDEX;
        // Id of the view being looked up, reported if it is missing
        int id = R.id.bottom_spacer;
        // The lookups are nested: the binding is built and the method returns only if all
        // seventeen children are found, and any miss falls through to the throw at the end.
        View bottomSpacer = ViewFinder.findChildViewById(R.id.bottom_spacer, inflated);
        if (bottomSpacer != null) {
            id = R.id.btnTutorialAction;
            Button action = (Button) ViewFinder.findChildViewById(R.id.btnTutorialAction, inflated);
            if (action != null) {
                id = R.id.center_guideline;
                // Required only to be present; the guideline is not kept in the binding.
                if ((Guideline) ViewFinder.findChildViewById(R.id.center_guideline, inflated) != null) {
                    id = R.id.groupTutorialAutoAI;
                    Group autoAiGroup = (Group) ViewFinder.findChildViewById(R.id.groupTutorialAutoAI, inflated);
                    if (autoAiGroup != null) {
                        id = R.id.groupTutorialBrush;
                        Group brushGroup = (Group) ViewFinder.findChildViewById(R.id.groupTutorialBrush, inflated);
                        if (brushGroup != null) {
                            id = R.id.imgTutorialAIDetect;
                            // The image checks here and below only confirm the views exist; none
                            // of them is passed to TutorialBinding.
                            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgTutorialAIDetect, inflated) != null) {
                                id = R.id.imgTutorialBrush;
                                if ((ImageView) ViewFinder.findChildViewById(R.id.imgTutorialBrush, inflated) != null) {
                                    id = R.id.ivTutorialHighlightAutoAI;
                                    if ((ImageView) ViewFinder.findChildViewById(R.id.ivTutorialHighlightAutoAI, inflated) != null) {
                                        id = R.id.ivTutorialHighlightBrush;
                                        if ((ImageView) ViewFinder.findChildViewById(R.id.ivTutorialHighlightBrush, inflated) != null) {
                                            id = R.id.layoutTutorialButton;
                                            // Checked for presence only, like the images around
                                            // it.
                                            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.layoutTutorialButton, inflated) != null) {
                                                // Example: if tutorialAnimation is absent, id still
                                                // holds R.id.tutorialAnimation when the chain stops,
                                                // so the exception names that resource.
                                                id = R.id.tutorialAnimation;
                                                LottieAnimationView animation = (LottieAnimationView) ViewFinder.findChildViewById(R.id.tutorialAnimation,
                                                        inflated);
                                                if (animation != null) {
                                                    id = R.id.tutorialAutoAILine;
                                                    if ((ImageView) ViewFinder.findChildViewById(R.id.tutorialAutoAILine, inflated) != null) {
                                                        id = R.id.tutorialBrush;
                                                        // tutorialBrush and tutorialDetectAI are kept as
                                                        // LinearLayouts; TutorialClickListener reads their
                                                        // visibility to tell the two steps apart.
                                                        LinearLayout brush = (LinearLayout) ViewFinder.findChildViewById(R.id.tutorialBrush,
                                                                inflated);
                                                        if (brush != null) {
                                                            id = R.id.tutorialBrushLine;
                                                            if ((ImageView) ViewFinder.findChildViewById(R.id.tutorialBrushLine, inflated)
                                                                    != null) {
                                                                id = R.id.tutorialDetectAI;
                                                                LinearLayout detection = (LinearLayout) ViewFinder.findChildViewById(R.id.tutorialDetectAI,
                                                                        inflated);
                                                                if (detection != null) {
                                                                    id = R.id.tvGuideline;
                                                                    TextView guideline = (TextView) ViewFinder.findChildViewById(R.id.tvGuideline,
                                                                            inflated);
                                                                    if (guideline != null) {
                                                                        id = R.id.tvTutorialAutoAI;
                                                                        // The last check; the text view is not kept in the
                                                                        // binding.
                                                                        if ((TextView) ViewFinder.findChildViewById(R.id.tvTutorialAutoAI,
                                                                                inflated) != null) {
                                                                            // The inflated root must be a ConstraintLayout or
                                                                            // this cast throws. The binding keeps the root and
                                                                            // eight of the children.
                                                                            TutorialBinding binding = new TutorialBinding((ConstraintLayout) inflated,
                                                                                    bottomSpacer, action, autoAiGroup, brushGroup, animation,
                                                                                    brush, detection, guideline);
                                                                            RemoveObjectActivity activity = this.activity;
                                                                            // Stored before the listeners are attached, because
                                                                            // each click handler reads the binding from the
                                                                            // activity and not from a field of its own.
                                                                            activity.tutorialBinding = binding;
                                                                            // Only the bottom spacer is adjusted for window
                                                                            // insets.
                                                                            InsetsUtils.adjustForInsets(bottomSpacer);
                                                                            TutorialBinding tb = activity.tutorialBinding;
                                                                            Function0 callback = this.callback;
                                                                            // The binding is read back from the activity before
                                                                            // each attach; it was assigned just above, so these
                                                                            // checks pass here.
                                                                            if (tb != null) {
                                                                                View root = (ConstraintLayout) tb.root;
                                                                                if (root != null) {
                                                                                    // Tapping anywhere on the dimmed root dismisses
                                                                                    // whichever step is visible.
                                                                                    root.setOnClickListener(new TutorialClickListener(activity, callback, 0));
                                                                                }
                                                                            }
                                                                            tb = activity.tutorialBinding;
                                                                            if (tb != null) {
                                                                                ((Button) tb.btnTutorialAction)
                                                                                        .setOnClickListener(new TutorialClickListener(activity, callback, 1));
                                                                            }
                                                                            tb = activity.tutorialBinding;
                                                                            if (tb != null) {
                                                                                ((LinearLayout) tb.tutorialDetectAI)
                                                                                        .setOnClickListener(new TutorialClickListener(activity, callback, 2));
                                                                            }
                                                                            tb = activity.tutorialBinding;
                                                                            if (tb != null) {
                                                                                ((LinearLayout) tb.tutorialBrush)
                                                                                        .setOnClickListener(new TutorialClickListener(activity, callback, 3));
                                                                            }
                                                                            IxveLioApplication application = IxveLioApplication.instance;
                                                                            // Both prefs default to false, so a fresh install
                                                                            // opens the auto AI step. The brush step opens only
                                                                            // once SHOWN_AI_TUTORIAL is true, and when both are
                                                                            // true neither step is opened.
                                                                            if (!AppUtils.getBooleanPref(AdContext.getApplication(), "SHOWN_AI_TUTORIAL",
                                                                                    false)) {
                                                                                activity.showAutoAiTutorial();
                                                                                Bundle bundle = new Bundle();
                                                                                // Only the auto AI step logs a launch event here;
                                                                                // opening the brush step logs nothing.
                                                                                AnalyticsProvider.getInstance().analytics
                                                                                        .zzy("TUTORIAL_VIEW_AUTO_AI_LAUNCH",
                                                                                        bundle);
                                                                            } else if (!AppUtils.getBooleanPref(AdContext.getApplication(), "show_brush",
                                                                                    false)) {
                                                                                activity.showBrushTutorial();
                                                                            }
                                                                            // The status bar is dimmed even when no step was
                                                                            // opened; the click handlers reset it to
                                                                            // transparent.
                                                                            DisplayUtils.setStatusBarColor(activity, R.color.tutorial_dimmed_background,
                                                                                    false);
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
                    }
                }
            }
        }
        String message = inflated.getResources().getResourceName(id);
        // The message is this prefix followed by the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
