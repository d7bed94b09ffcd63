/*
 * Routes a click to one of three AiHair actions, chosen by the actionId fixed at construction, so
 * one listener class can serve several buttons of the same activity. Each click reads the activity
 * field and acts either on the activity itself or on its view model.
 */
package ixvelio.app.remove.screen.aihair;


import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AiHairClickListener implements View.OnClickListener {

    public final int actionId;
    public final AiHairActivity activity;

    public AiHairClickListener(AiHairActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AiHairActivity activity = this.activity;
        // Id 0 asks the view model to transform if ready, id 1 goes to the activity's action
        // handler, and any other id takes the default branch.
        switch (this.actionId) {
            case 0:
                int i = AiHairActivity.STABILITY;
                activity.getViewModel().transformIfReady();
                return;
            case 1:
                int i2 = AiHairActivity.STABILITY;
                activity.onActionClick();
                return;
            default:
                int i3 = AiHairActivity.STABILITY;
                AiHairViewModel viewModel = activity.getViewModel();
                MutableStateFlow mutableStateFlow = viewModel.state;
                // Retry the state update until the compare-and-set succeeds
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // Each attempt copies from the freshly read value, with an empty list in the
                    // third slot, so a change made by another writer between read and set is kept
                    // rather than lost.
                    if (mutableStateFlow.compareAndSet(value, AiHairUiState.copy((AiHairUiState) value, null, null, kotlin.collections.EmptyList.INSTANCE, null, null, null, null, false, false, null, null, false, false, false, 32743))) {
                        break;
                    }
                }
                // selectStyle(null) runs only after the swap has succeeded.
                viewModel.selectStyle(null);
                return;
        }
    }
}
