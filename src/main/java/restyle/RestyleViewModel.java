/*
 * View model for the restyle screen. It owns a MutableStateFlow of RestyleUiState that starts from
 * a default state, and exposes it through a FlowSource. It also keeps the last URI and an
 * insertion-ordered cache.
 */
package restyle;

import android.content.Context;

import app.flow.ops.FlowSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.ops.MutableStateFlows;
import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.remove.viewmodel.BaseCreditsViewModel;

import integrity.ApiService;

import java.util.LinkedHashMap;

public final class RestyleViewModel extends BaseCreditsViewModel {
    public final FlowSource stateHolder;
    public final MutableStateFlow stateFlow;
    public String lastUri;
    public final LinkedHashMap cache;

    public RestyleViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
        RestyleUiState initialState = new RestyleUiState();
        // stateFlow must be assigned before the FlowSource wraps it; swapping these two lines
        // would hand FlowSource a null.
        this.stateFlow = MutableStateFlows.createStateFlow(initialState);
        this.stateHolder = new FlowSource(this.stateFlow);
        this.cache = new LinkedHashMap<>();
    }

    @Override
    public final String getScreenName() {
        return "restyle";
    }
}
