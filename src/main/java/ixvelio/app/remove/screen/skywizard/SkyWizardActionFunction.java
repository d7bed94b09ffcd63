/*
 * Implements a no-argument callback whose behaviour depends on the integer given at construction.
 * Action 0 opens the premium plan screen, and every other value undoes one step on the activity's
 * view model. Each call returns Unit, so it fits wherever a Kotlin () -> Unit is expected.
 */
package ixvelio.app.remove.screen.skywizard;

import collections.CollectionUtils;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import app.premium.PremiumPlanIntents;

import java.util.Stack;

import ixvelio.app.remove.data.PhotoBackground;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class SkyWizardActionFunction implements Function0 {
    /**
     * Selects the branch in invoke. Only 0 is special; any other number, negatives included, takes
     * the undo branch.
     */
    public final int action;
    public final SkyWizardActivity activity;

    public SkyWizardActionFunction(SkyWizardActivity skyWizardActivity, int i) {
        this.action = i;
        this.activity = skyWizardActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SkyWizardActivity skyWizardActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = SkyWizardActivity.stability;
                int i2 = PremiumPlanActivity.stability;
                skyWizardActivity.startActivity(PremiumPlanIntents.createIntent(skyWizardActivity, "select_sky_wizard_item", null, 12));
                return unit;
            default:
                int i3 = SkyWizardActivity.stability;
                SkyWizardViewModel viewModel = skyWizardActivity.getViewModel();
                Stack<PhotoBackground> stack = viewModel.undoStack;
                // On an empty stack nothing changes and Unit is still returned. The popped entry
                // is discarded here, and the redo stack is left as it is.
                if (!stack.isEmpty()) {
                    stack.pop();
                    MutableStateFlow mutableStateFlow = viewModel.uiState;
                    // Retry until the state shows the new top of the undo stack.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        MutableStateFlow mutableStateFlow2 = mutableStateFlow;
                        // lastOrNull yields null once the pop empties the stack, so undoing the
                        // only entry stores null. compareAndSet only succeeds if no other writer
                        // replaced the value after getValue.
                        if (mutableStateFlow2.compareAndSet(value, EnhanceManager.copy((EnhanceManager) value, null, null, null, 0, (PhotoBackground) CollectionUtils.lastOrNull(stack), 0.0f, 0.0f, null, null, false, null, false, 4079))) {
                            break;
                        }
                        mutableStateFlow = mutableStateFlow2;
                    }
                }
                return unit;
        }
    }
}
