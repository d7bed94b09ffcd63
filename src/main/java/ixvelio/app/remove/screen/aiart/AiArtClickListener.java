/*
 * One click handler for several AI art screen buttons, with the action code picking the behaviour.
 * Code 0 starts generation through the view model, and code 1 opens the effect picker on the
 * activity. Any other code clears results from the UI state and deselects the effect.
 */
package ixvelio.app.remove.screen.aiart;


import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AiArtClickListener implements View.OnClickListener {

    public final int action;

    public AiArtClickListener(AiArtActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final AiArtActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0 -> {
                activity.getAiArtViewModel().startGeneration();
            }
            case 1 -> {
                activity.launchEffectPicker();
            }
            default -> {
                AiArtViewModel viewModel = activity.getAiArtViewModel();
                MutableStateFlow flow = viewModel.getUiState();
                // compareAndSet fails if another writer changed the state between getValue and the
                // swap, so the copy is rebuilt from the fresh value; all the work sits in the
                // condition, which leaves the body empty. The copy keeps every property except the
                // fourth, set to an empty list, and the fifth, set to null.
                Object value;
                // Retry until the cleared state replaces the current one
                while (!flow.compareAndSet(value = flow.getValue(),
                        ((AiArtUiState) value).copy(((AiArtUiState) value).getStyleCategories(), ((AiArtUiState) value).getSelectedCategory(), ((AiArtUiState) value).getSelectedStyle(), kotlin.collections.EmptyList.INSTANCE, null, ((AiArtUiState) value).getOriginalImagePath(), ((AiArtUiState) value).getImageId(), ((AiArtUiState) value).getProgressLoading(), ((AiArtUiState) value).getShowRefreshTooltip(),
                                ((AiArtUiState) value).getHasError(), ((AiArtUiState) value).getRetryAfter(), ((AiArtUiState) value).isLoadingStyle(), ((AiArtUiState) value).isLoadStyleFailed(), ((AiArtUiState) value).isProUser()))) {}
                // Runs only after the swap succeeds, so the effect is deselected once the cleared
                // state is in place.
                viewModel.selectEffect(null);
            }
        }
    }
}
