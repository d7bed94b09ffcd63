/*
 * Routes clicks from several sky editor controls through one listener, choosing the behaviour by
 * the constructor's integer: 0 is redo, 1 launches three view-model coroutines, 2 opens the
 * premium plan screen, 3 goes back, and anything else is undo. Redo and undo move the top
 * PhotoBackground between the view model's two stacks. They then publish the undo stack's last
 * element into uiState with a compare-and-set loop, so the state mirrors that stack. Both also log
 * an analytics event on every click, even when the stack was empty and nothing moved.
 */
package ixvelio.app.remove.screen.skywizard;

import analytics.AnalyticsProvider;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import collections.CollectionUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.premium.PremiumPlanIntents;

import java.util.Stack;

import coroutines.CoroutineBuilders;

import ixvelio.app.remove.data.PhotoBackground;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class SkyWizardClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each control gets its own listener object carrying its own code.
     */
    public final int action;
    public final SkyWizardActivity activity;

    public SkyWizardClickListener(SkyWizardActivity skyWizardActivity, int i) {
        this.action = i;
        this.activity = skyWizardActivity;
    }

    @Override
    public final void onClick(View view) {
        SkyWizardActivity skyWizardActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = SkyWizardActivity.stability;
                SkyWizardViewModel viewModel = skyWizardActivity.getViewModel();
                Stack<PhotoBackground> stack = viewModel.redoStack;
                // An empty redo stack skips the move but still falls through to the analytics log
                // below.
                if (!stack.isEmpty()) {
                    PhotoBackground pop = stack.pop();
                    Stack<PhotoBackground> stack2 = viewModel.undoStack;
                    // Pushing onto undo makes the redone background its top. For example, undo [A]
                    // with redo [B] becomes undo [A, B] with redo [], and the state then shows B.
                    stack2.push(pop);
                    MutableStateFlow mutableStateFlow = viewModel.uiState;
                    // Retry until the state shows the new top of the undo stack.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        MutableStateFlow mutableStateFlow2 = mutableStateFlow;
                        // Reads the top of stack2, the undo stack, not the redo stack that was
                        // just popped.
                        if (mutableStateFlow2.compareAndSet(value, EnhanceManager.copy((EnhanceManager) value, null, null, null, 0, (PhotoBackground) CollectionUtils.lastOrNull(stack2), 0.0f, 0.0f, null, null, false, null, false, 4079))) {
                            break;
                        }
                        mutableStateFlow = mutableStateFlow2;
                    }
                }
                Bundle bundle = new Bundle();
                // Logged with an empty Bundle, so the event carries no parameters.
                AnalyticsProvider.getAnalytics().tracker.logEvent("SKY_EDITOR_CLICK_REDO", bundle);
                return;
            case 1:
                int i2 = SkyWizardActivity.stability;
                SkyWizardViewModel viewModel2 = skyWizardActivity.getViewModel();
                // getClass() here only forces a NullPointerException if the view model is null.
                viewModel2.getClass();
                // The three launches are independent coroutines in the view model's scope. None
                // waits for another, so their relative order is not fixed, and all are cancelled
                // with that scope.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new SkyBitmapLoadContinuation(viewModel2, null), 3);
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new StyleCategory(viewModel2, null), 3);
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new EditBackgroundUiState(viewModel2, null), 3);
                return;
            case 2:
                int i3 = SkyWizardActivity.stability;
                int i4 = PremiumPlanActivity.stability;
                skyWizardActivity.startActivity(PremiumPlanIntents.createIntent(skyWizardActivity, "select_sky_wizard_item", null, 12));
                return;
            case 3:
                int i5 = SkyWizardActivity.stability;
                // Delegates to the activity's own back handling, so any override there applies to
                // this button too.
                skyWizardActivity.onBackPressed();
                return;
            default:
                int i6 = SkyWizardActivity.stability;
                SkyWizardViewModel viewModel3 = skyWizardActivity.getViewModel();
                Stack<PhotoBackground> stack3 = viewModel3.undoStack;
                if (!stack3.isEmpty()) {
                    PhotoBackground pop2 = stack3.pop();
                    Stack<PhotoBackground> stack4 = viewModel3.redoStack;
                    // For example, undo [A, B] with redo [] becomes undo [A] with redo [B], and
                    // the state then shows A. Undoing again leaves undo empty and stores null.
                    stack4.push(pop2);
                    MutableStateFlow mutableStateFlow3 = viewModel3.uiState;
                    // Retry until the state shows the new top of the undo stack.
                    while (true) {
                        Object value2 = mutableStateFlow3.getValue();
                        MutableStateFlow mutableStateFlow4 = mutableStateFlow3;
                        if (mutableStateFlow4.compareAndSet(value2, EnhanceManager.copy((EnhanceManager) value2, null, null, null, 0, (PhotoBackground) CollectionUtils.lastOrNull(stack3), 0.0f, 0.0f, null, null, false, null, false, 4079))) {
                            break;
                        }
                        mutableStateFlow3 = mutableStateFlow4;
                    }
                }
                Bundle bundle2 = new Bundle();
                AnalyticsProvider.getAnalytics().tracker.logEvent("SKY_EDITOR_CLICK_UNDO", bundle2);
                return;
        }
    }
}
