package ixvelio.app.remove.screen.aihair;

import bc.n_2;

import dn.e_2;

import en.a_2;

import fn.i_2;

import jq.x1_2;

import mn.p_2;

import zm.c0_2;

public final class AiHairStyleCoroutine extends i_2 implements p_2 {

    public Object value;
    public final AiHairViewModel viewModel;

    public AiHairStyleCoroutine(AiHairViewModel aiHairViewModel, e_2 continuation) {
        super(2, continuation);
        this.viewModel = aiHairViewModel;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        AiHairStyleCoroutine aiHairStyleCoroutine = new AiHairStyleCoroutine(this.viewModel, continuation);
        aiHairStyleCoroutine.value = value;
        return aiHairStyleCoroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        AiHairStyleCoroutine aiHairStyleCoroutine = (AiHairStyleCoroutine) create((Integer) p0, (e_2) p1);
        c0_2 unit = c0_2.a;
        aiHairStyleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        n_2.O(obj);
        Integer num = (Integer) this.value;
        x1_2 mutableStateFlow = this.viewModel.state;
        // Store the received value in the UI state, retrying until the swap succeeds
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.j(value, AiHairUiState.copy((AiHairUiState) value, null, null, null, null, null, null, null, false, false, null, num, false, false, false, 30719))) {
                return c0_2.a;
            }
        }
    }
}
