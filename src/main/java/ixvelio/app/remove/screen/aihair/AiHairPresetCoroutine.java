package ixvelio.app.remove.screen.aihair;

import bc.n_2;

import dn.e_2;

import en.a_2;

import fn.i_2;

import jq.x1_2;

import mn.p_2;

import ixvelio.app.remove.data.AIHairStyle;

import app.async.AppUtils;

import zm.c0_2;

public final class AiHairPresetCoroutine extends i_2 implements p_2 {

    public boolean presetAvailable;
    public final AiHairViewModel viewModel;

    public AiHairPresetCoroutine(AiHairViewModel aiHairViewModel, e_2 continuation) {
        super(2, continuation);
        this.viewModel = aiHairViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        AiHairPresetCoroutine aiHairPresetCoroutine = new AiHairPresetCoroutine(this.viewModel, continuation);
        aiHairPresetCoroutine.presetAvailable = (Boolean) obj;
        return aiHairPresetCoroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        AiHairPresetCoroutine aiHairPresetCoroutine = (AiHairPresetCoroutine) create((Boolean) p0, (e_2) p1);
        c0_2 unit = c0_2.a;
        aiHairPresetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        n_2.O(obj);
        boolean z = this.presetAvailable;
        AiHairViewModel aiHairViewModel = this.viewModel;
        if (z) {
            AIHairStyle selectedStyle = ((AiHairUiState) aiHairViewModel.state.getValue()).selectedStyle;
            if (AppUtils.booleanOrFalse(selectedStyle != null ? Boolean.valueOf(selectedStyle.isPresetPreviewAvailable()) : null)) {
                aiHairViewModel.transformIfReady();
            }
        }
        x1_2 mutableStateFlow = aiHairViewModel.state;
        // Store the flag in the UI state, retrying until the swap succeeds
        while (true) {
            Object objValue = mutableStateFlow.getValue();
            if (mutableStateFlow.j(objValue, AiHairUiState.copy((AiHairUiState) objValue, null, null, null, null, null, null, null, false, false, null, null, false, false, z, 16383))) {
                return c0_2.a;
            }
        }
    }
}
