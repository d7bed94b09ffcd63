package app.ai.skin;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.g1_2;

import app.di2.SettingsFlow;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import app.remove.viewmodel.EditBackgroundUiState;

import coroutines.CoroutineBuilders;

import flow.FlowSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlows;
import flow.SharingStart;

import integrity.ApiService;

public final class AiSkinViewModel extends EditBackgroundUiState {
    public final FlowSource uiState;
    public final MutableStateFlow modeState;
    public final MutableStateFlow processState;

    public AiSkinViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
        this.uiState = MutableStateFlows.stateIn(new SettingsFlow(new EmitCacheFileUri(this, null)), g1_2.i(this), SharingStart.INSTANCE, Uri.EMPTY);
        this.modeState = MutableStateFlows.of(DefaultMode.INSTANCE);
        this.processState = MutableStateFlows.of(IdleState.IDLE);
        CoroutineBuilders.launch(g1_2.i(this), null, null, new FaceSkinProcessor(this, null), 3);
    }

    @Override // app.remove.viewmodel.EditBackgroundUiState
    public final String featureKey() {
        return "ai_skin";
    }
}
