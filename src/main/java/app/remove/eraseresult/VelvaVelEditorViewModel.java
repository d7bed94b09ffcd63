/*
 * Editor view model that passes its four shared dependencies to EditorViewModel and adds an
 * EditorContext and a state flow of VelvaVelEditorUiState.
 */
package app.remove.eraseresult;

import android.content.Context;

import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.remove.viewmodel.EditorViewModel;

import integrity.ApiService;

import jq.k1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VelvaVelEditorViewModel extends EditorViewModel {
    public final EditorContext editorContext;

    public final MutableStateFlow<VelvaVelEditorUiState> uiState;

    public VelvaVelEditorViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService, EditorContext editorContext) {
        super(bitmapUtils, planRepository, context, apiService);
        this.editorContext = editorContext;
        // The flow comes from k1_2.c given a fresh VelvaVelEditorUiState, so each view model
        // starts from that object.
        this.uiState = k1_2.c(new VelvaVelEditorUiState());
    }

    /** The editor's state, under the name the tooltip timer reads. */
    public MutableStateFlow<VelvaVelEditorUiState> getState() {
        // Returns the same flow object as uiState, so a write through either name is seen through
        // both.
        return uiState;
    }
}
