/*
 * View model for the background-removal screen: it passes its four dependencies to the shared edit
 * base class and adds only a feature key.
 */
package app.removal;

import android.content.Context;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import app.remove.viewmodel.EditBackgroundUiState;

import integrity.ApiService;

public final class RemoveBackgroundViewModel extends EditBackgroundUiState {

    public RemoveBackgroundViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
    }

    /**
     * Gives the base class the fixed key remove_background.
     */
    @Override // app.remove.viewmodel.EditBackgroundUiState
    public final String featureKey() { return "remove_background"; }
}
