/*
 * View model for the onboarding survey. It extends the editor view model and adds a state flow
 * seeded with an empty UiState. Building it also logs a survey-launch analytics event, so each
 * construction records exactly one launch.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;

import analytics.AnalyticsProvider;
import integrity.ApiService;
import app.image.BitmapUtils;
import app.image.PlanRepository;
import app.remove.viewmodel.EditorViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlows;

public final class OnboardingViewModel extends EditorViewModel {
    public final MutableStateFlow state;

    public OnboardingViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);

        // Seeded with UiState(null, false) before any caller can read it through getUiState.
        MutableStateFlow flow = MutableStateFlows.create(new UiState(null, false));
        this.state = flow;
        Bundle bundle = new Bundle();
        // Logged after the flow exists, with an empty bundle.
        AnalyticsProvider.get().a.zzy("ONBOARD_SURVEY_LAUNCH", bundle);
    }

    /** The survey's state under the name the Kotlin callers read. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<UiState> getUiState() {
        return state;
    }
}
