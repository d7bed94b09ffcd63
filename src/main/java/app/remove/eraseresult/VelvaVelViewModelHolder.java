/*
 * View model that hands its four shared dependencies to EditorViewModel and keeps an EditorContext
 * plus a state flow of VelvaVelUiState.
 */
package app.remove.eraseresult;

import android.content.Context;

import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.remove.viewmodel.EditorViewModel;

import integrity.ApiService;

import jq.k1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VelvaVelViewModelHolder extends EditorViewModel {
    public final EditorContext settings2;

    public final MutableStateFlow<VelvaVelUiState> state;

    public VelvaVelViewModelHolder(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService, EditorContext editorContext) {
        super(bitmapUtils, planRepository, context, apiService);
        this.settings2 = editorContext;
        // The flow comes from k1_2.c given a fresh VelvaVelUiState, so each instance starts from
        // its own state object.
        this.state = k1_2.c(new VelvaVelUiState());
    }
}
