package ixvelio.app.remove.screen.aiart;

import app.async.AppUtils;

import jq.x1_2;

import ixvelio.app.remove.data.AnimeEffect;

import zm.c0_2;

public final class PremiumPresetObserver extends fn.i_2 implements mn.p_2 {
    public boolean enabled;

    public final AiArtViewModel viewModel;

    public PremiumPresetObserver(AiArtViewModel viewModel, dn.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final dn.e_2 create(Object value, dn.e_2 completion) {
        var presetObserver = new PremiumPresetObserver(viewModel, completion);
        presetObserver.enabled = (Boolean) value;
        return presetObserver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PremiumPresetObserver presetObserver = (PremiumPresetObserver) create((Boolean) p1, (dn.e_2) p2);
        c0_2 unit = c0_2.a;
        presetObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        en.a_2 suspended = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(result);
        boolean enabled = this.enabled;
        AiArtViewModel viewModel = this.viewModel;
        if (enabled) {
            AnimeEffect selectedStyle = ((AiArtUiState) viewModel.uiState.getValue()).selectedStyle;
            if (AppUtils.booleanOrFalse(selectedStyle != null ? Boolean.valueOf(selectedStyle.isPresetPreviewAvailable()) : null)) {
                viewModel.generatePreview();
            }
        }
        x1_2 flow = viewModel.uiState;
        Object value;
        AiArtUiState newState;
        // Retry until the updated state replaces the current one
        do {
            value = flow.getValue();
            newState = AiArtUiState.copy((AiArtUiState) value, null, null, null, null, null, null, null, false, false,
                    null, false, false, enabled, 8191);
        } while (!flow.j(value, newState));

        return c0_2.a;
    }
}
