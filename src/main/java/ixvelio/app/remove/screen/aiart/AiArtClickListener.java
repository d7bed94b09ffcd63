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
                activity.getViewModel().generatePreview();
            }
            case 1 -> {
                activity.onActionClick();
            }
            default -> {
                AiArtViewModel viewModel = activity.getViewModel();
                MutableStateFlow flow = viewModel.uiState;
                Object value;
                // Retry until the cleared state replaces the current one
                while (!flow.compareAndSet(value = flow.getValue(),
                        AiArtUiState.copy((AiArtUiState) value, null, null, null, kotlin.collections.EmptyList.INSTANCE, null, null, null, false,
                                false, null, false, false, false, 16359))) {}
                viewModel.selectStyle(null);
            }
        }
    }
}
