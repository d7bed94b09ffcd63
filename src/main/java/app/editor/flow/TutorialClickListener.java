/*
 * Handles taps on the tutorial overlay, which moves from an auto AI step to a brush step. actionId
 * picks the role: 0 is the dimmed root, 1 the action button, 2 the auto AI card, and any other
 * value, 3 as TutorialInflateListener attaches it, the brush card. When a step is dismissed, the
 * overlay is hidden, the status bar goes back to transparent, the step's pref (SHOWN_AI_TUTORIAL
 * or show_brush) is set to true and a click event is logged. The inflate listener reads those
 * prefs to decide which step to show next time. The optional callback runs when the tutorial ends,
 * but not when the button moves on to the brush step.
 */
package app.editor.flow;

import prefs.AdContext;

import analytics.AnalyticsProvider;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.TutorialBinding;

import hr.DisplayUtils;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;

import app.async.AppUtils;

import app.editor.ui.AiMode;

public final class TutorialClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; the switch in onClick reads it on every tap.
     */
    public final int actionId;
    public final RemoveObjectActivity activity;
    /**
     * May be null; each call site checks before invoking it.
     */
    public final Function0 callback;

    public TutorialClickListener(RemoveObjectActivity activity, Function0 callback, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Function0 callback = this.callback;
        RemoveObjectActivity activity = this.activity;
        switch (actionId) {
            case 0: {
                Boolean detectTutorialVisible;
                // A null binding, meaning the overlay was never inflated, ends up as false through
                // orFalse.
                TutorialBinding tutorial = activity.tutorialBinding;
                if (tutorial != null) {
                    LinearLayout detectAIBinding = (LinearLayout) tutorial.tutorialDetectAI;
                    if (detectAIBinding.getVisibility() == View.VISIBLE) {
                        detectTutorialVisible = true;
                    } else {
                        detectTutorialVisible = false;
                    }
                } else {
                    detectTutorialVisible = null;
                }
                detectTutorialVisible = AppUtils.orFalse(detectTutorialVisible);
                // The auto AI step is checked first, so if both panels were visible only that step
                // would be dismissed.
                if (detectTutorialVisible) {
                    Bundle bundle = new Bundle();
                    AnalyticsProvider provider = AnalyticsProvider.getInstance();
                    provider.analytics.zzy("TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle);
                    int defaultColor = android.R.color.transparent;
                    DisplayUtils.setStatusBarColor(activity, defaultColor, true);
                    TutorialBinding tb = activity.tutorialBinding;
                    if (tb != null) {
                        ConstraintLayout lol = (ConstraintLayout) tb.root;
                        if (lol != null) {
                            // 8 is View.GONE; the whole overlay is hidden, not just the current
                            // panel.
                            lol.setVisibility(8);
                        }
                    }
                    IxveLioApplication application = IxveLioApplication.instance;
                    String key = "SHOWN_AI_TUTORIAL";
                    boolean shownTrue = true;
                    // Once this is true, the inflate listener no longer opens the auto AI step.
                    AppUtils.putBooleanPref(AdContext.getApplication(), key, shownTrue);
                } else {
                    TutorialBinding tutorial2 = activity.tutorialBinding;
                    Boolean brushTutorialVisible;
                    if (tutorial2 != null) {
                        LinearLayout brushBinding = (LinearLayout) tutorial2.tutorialBrush;
                        if (brushBinding.getVisibility() == View.VISIBLE) {
                            brushTutorialVisible = true;
                        } else {
                            brushTutorialVisible = false;
                        }
                    } else {
                        brushTutorialVisible = null;
                    }
                    brushTutorialVisible = AppUtils.orFalse(brushTutorialVisible);
                    if (brushTutorialVisible) {
                        Bundle bundle = new Bundle();
                        AnalyticsProvider provider = AnalyticsProvider.getInstance();
                        provider.analytics.zzy("TUTORIAL_VIEW_BRUSH_CLICK_DISMISS", bundle);
                        int defaultColor = android.R.color.transparent;
                        DisplayUtils.setStatusBarColor(activity, defaultColor, true);
                        TutorialBinding tb = activity.tutorialBinding;
                        if (tb != null) {
                            ConstraintLayout lol = (ConstraintLayout) tb.root;
                            if (lol != null) {
                                lol.setVisibility(8);
                            }
                        }
                        IxveLioApplication application = IxveLioApplication.instance;
                        String key = "show_brush";
                        boolean shownTrue = true;
                        AppUtils.putBooleanPref(AdContext.getApplication(), key, shownTrue);
                    } else {
                        // With neither step visible the overlay is hidden without writing a pref
                        // or logging an event.
                        activity.hideTutorial();
                    }
                }
                // In case 0 the callback runs after any of the three paths.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 1: {
                Boolean detectTutorialVisible;
                TutorialBinding tutorial = activity.tutorialBinding;
                if (tutorial != null) {
                    LinearLayout detectAIBinding = (LinearLayout) tutorial.tutorialDetectAI;
                    if (detectAIBinding.getVisibility() == View.VISIBLE) {
                        detectTutorialVisible = true;
                    } else {
                        detectTutorialVisible = false;
                    }
                } else {
                    detectTutorialVisible = null;
                }
                detectTutorialVisible = AppUtils.orFalse(detectTutorialVisible);
                // The pref is stored before moving on, so the auto AI step counts as seen even if
                // the brush step is never finished.
                if (detectTutorialVisible) {
                    IxveLioApplication application = IxveLioApplication.instance;
                    String key = "SHOWN_AI_TUTORIAL";
                    boolean shownTrue = true;
                    AppUtils.putBooleanPref(AdContext.getApplication(), key, shownTrue);
                    Bundle bundle = new Bundle();
                    AnalyticsProvider provider = AnalyticsProvider.getInstance();
                    provider.analytics.zzy("TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON", bundle);
                    // The overlay stays up for the brush step, and the callback is not invoked
                    // here.
                    activity.showBrushTutorial();
                } else {
                    TutorialBinding tutorial2 = activity.tutorialBinding;
                    Boolean brushTutorialVisible;
                    if (tutorial2 != null) {
                        LinearLayout brushBinding = (LinearLayout) tutorial2.tutorialBrush;
                        if (brushBinding.getVisibility() == View.VISIBLE) {
                            brushTutorialVisible = true;
                        } else {
                            brushTutorialVisible = false;
                        }
                    } else {
                        brushTutorialVisible = null;
                    }
                    brushTutorialVisible = AppUtils.orFalse(brushTutorialVisible);
                    if (brushTutorialVisible) {
                        IxveLioApplication application = IxveLioApplication.instance;
                        String key = "show_brush";
                        boolean shownTrue = true;
                        AppUtils.putBooleanPref(AdContext.getApplication(), key, shownTrue);
                        Bundle bundle = new Bundle();
                        AnalyticsProvider provider = AnalyticsProvider.getInstance();
                        provider.analytics.zzy("TUTORIAL_VIEW_BRUSH_CLICK_BUTTON", bundle);
                        // The brush step was the last one, so the tutorial ends and the callback
                        // follows.
                        activity.hideTutorial();
                        if (callback != null) {
                            callback.invoke();
                        }
                    } else {
                        // No step visible: the overlay is closed and the callback still runs, with
                        // no pref or event.
                        activity.hideTutorial();
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                }
                return;
            }
            case 2: {
                int stable = RemoveObjectActivity.DEFAULT_INDEX;
                int defaultColor = android.R.color.transparent;
                // Tapping the card dismisses without checking which step is visible: it hides the
                // overlay, marks only the auto AI step as seen and switches the tool to AUTO.
                DisplayUtils.setStatusBarColor(activity, defaultColor, true);
                TutorialBinding tb = activity.tutorialBinding;
                if (tb != null) {
                    ConstraintLayout lol = (ConstraintLayout) tb.root;
                    if (lol != null) {
                        lol.setVisibility(8);
                    }
                }
                IxveLioApplication application = IxveLioApplication.instance;
                String key = "SHOWN_AI_TUTORIAL";
                boolean shownTrue = true;
                AppUtils.putBooleanPref(AdContext.getApplication(), key, shownTrue);
                // The tool is switched only after the overlay is hidden and the pref is stored.
                activity.getBinding().toolSelector.selectTool(AiMode.AUTO);
                Bundle bundle = new Bundle();
                AnalyticsProvider provider = AnalyticsProvider.getInstance();
                provider.analytics.zzy("TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT", bundle);
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            default: {
                int stable = RemoveObjectActivity.DEFAULT_INDEX;
                int defaultColor = android.R.color.transparent;
                // Same shape as the auto AI card, but it marks show_brush and selects the MANUAL
                // tool; SHOWN_AI_TUTORIAL is not written here.
                DisplayUtils.setStatusBarColor(activity, defaultColor, true);
                TutorialBinding tb = activity.tutorialBinding;
                if (tb != null) {
                    ConstraintLayout lol = (ConstraintLayout) tb.root;
                    if (lol != null) {
                        lol.setVisibility(8);
                    }
                }
                IxveLioApplication application = IxveLioApplication.instance;
                String key = "show_brush";
                boolean shownTrue = true;
                AppUtils.putBooleanPref(AdContext.getApplication(), key, shownTrue);
                activity.getBinding().toolSelector.selectTool(AiMode.MANUAL);
                Bundle bundle = new Bundle();
                AnalyticsProvider provider = AnalyticsProvider.getInstance();
                provider.analytics.zzy("TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", bundle);
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
        }
    }
}
