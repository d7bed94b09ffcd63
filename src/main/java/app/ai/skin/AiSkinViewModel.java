package app.ai.skin;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.g1_2;

import app.di2.SettingsFlow;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import app.remove.viewmodel.EditBackgroundUiState;

import coroutines.CoroutineBuilders;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

import integrity.ApiService;

public final class AiSkinViewModel extends EditBackgroundUiState {
    public final StateFlow<Uri> uiState;
    public final MutableStateFlow<Object> modeState;
    public final MutableStateFlow<UiState> processState;
    /** Whether the skin masks were made (faces found), so the preview button may show the original. Written from its caller (AiSkinActivity). */
    public final MutableStateFlow<Boolean> hasFaceLiveData = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The intensity and whitening sliders' values (0..100) the preview filters use. Written from their caller (AiSkinActivity). */
    public final MutableStateFlow<Float> intensityState = StateFlowKt.MutableStateFlow(Float.valueOf(100f));
    public final MutableStateFlow<Float> whiteningState = StateFlowKt.MutableStateFlow(Float.valueOf(100f));

    public AiSkinViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
        this.uiState = (StateFlow) FlowKt.stateIn(new SettingsFlow(new EmitCacheFileUri(this, null)), g1_2.i(this), SharingStarted.Companion.getEagerly(), Uri.EMPTY);
        this.modeState = StateFlowKt.MutableStateFlow(DefaultMode.INSTANCE);
        this.processState = StateFlowKt.MutableStateFlow(IdleState.IDLE);
        CoroutineBuilders.launch(g1_2.i(this), null, null, new FaceSkinProcessor(this, null), 3);
    }

    /** Runs the skin processing again (the error popup's retry), as the constructor first runs it. Written from its caller (AiSkinActivity). */
    public final void handleSkinSmoothing() {
        CoroutineBuilders.launch(g1_2.i(this), null, null, new FaceSkinProcessor(this, null), 3);
    }

    public final void updateIntensity(float value) {
        this.intensityState.setValue(Float.valueOf(value));
    }

    public final void updateWhitening(float value) {
        this.whiteningState.setValue(Float.valueOf(value));
    }

    /** Shows the original over the filtered image (while the preview button is held). */
    public final void showBlockBeforeAndAfter() {
        this.modeState.setValue(BeforeAfterMode.INSTANCE);
    }

    public final void hideBlockBeforeAndAfter() {
        this.modeState.setValue(DefaultMode.INSTANCE);
    }

    @Override // app.remove.viewmodel.EditBackgroundUiState
    public final String featureKey() {
        return "ai_skin";
    }
}
