/*
 * View model for the restyle screen. It owns a MutableStateFlow of RestyleUiState that starts from
 * a default state, and exposes it through a FlowSource. It also keeps the last URI and an
 * insertion-ordered cache.
 */
package restyle;

import android.content.Context;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.remove.viewmodel.EditBackgroundUiState;

import integrity.ApiService;

import java.util.LinkedHashMap;

public final class RestyleViewModel extends EditBackgroundUiState {
    public final StateFlow stateHolder;
    public final MutableStateFlow stateFlow;
    public String lastUri;
    public final LinkedHashMap cache;

    public RestyleViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
        RestyleUiState initialState = new RestyleUiState();
        // stateFlow must be assigned before the FlowSource wraps it; swapping these two lines
        // would hand FlowSource a null.
        this.stateFlow = StateFlowKt.MutableStateFlow(initialState);
        this.stateHolder = FlowKt.asStateFlow(this.stateFlow);
        this.cache = new LinkedHashMap<>();
    }

    @Override
    public final String getScreenName() {
        return "restyle";
    }

    @Override
    public final String featureKey() {
        return "restyle";
    }

    // The names the Kotlin jobs and the activity read these fields by.
    public final MutableStateFlow<RestyleUiState> getMutableUiState() {
        return stateFlow;
    }

    public final MutableStateFlow<RestyleUiState> getUiState() {
        return stateFlow;
    }

    public final String getLastImageId() {
        return lastUri;
    }

    public final void setLastImageId(String imageId) {
        lastUri = imageId;
    }

    public final String getImageId() {
        return lastUri;
    }

    public final LinkedHashMap<String, String> getRestyledPaths() {
        return cache;
    }
}
