/*
 * Runs as a two-argument suspend lambda that receives a Boolean flag and applies it to the AiHair
 * view model. When the flag is true and the selected style reports a preset preview, it triggers a
 * transform. In every case it then writes the flag into the UI state. The body never suspends, so
 * invoke runs it to completion and returns Unit.
 */
package ixvelio.app.remove.screen.aihair;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.data.AIHairStyle;

import app.async.AppUtils;

import kotlin.Unit;

public final class AiHairPresetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Copied from the first argument in create; read once at the start of invokeSuspend.
     */
    public boolean presetAvailable;
    public final AiHairViewModel viewModel;

    public AiHairPresetCoroutine(AiHairViewModel aiHairViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = aiHairViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AiHairPresetCoroutine aiHairPresetCoroutine = new AiHairPresetCoroutine(this.viewModel, continuation);
        // The cast unboxes into a primitive, so a null argument throws NullPointerException here.
        aiHairPresetCoroutine.presetAvailable = (Boolean) obj;
        return aiHairPresetCoroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        AiHairPresetCoroutine aiHairPresetCoroutine = (AiHairPresetCoroutine) create((Boolean) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, which is possible because the body always
        // returns without suspending.
        aiHairPresetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = this.presetAvailable;
        AiHairViewModel aiHairViewModel = this.viewModel;
        if (z) {
            // The style comes from the current snapshot and is null when nothing is selected.
            AIHairStyle selectedStyle = ((AiHairUiState) aiHairViewModel.state.getValue()).selectedStyle;
            // With no selected style, the argument passed here is null rather than false.
            if (AppUtils.booleanOrFalse(selectedStyle != null ? Boolean.valueOf(selectedStyle.isPresetPreviewAvailable()) : null)) {
                // This runs before the flag is stored, so the state still holds the previous flag
                // while transformIfReady executes.
                aiHairViewModel.transformIfReady();
            }
        }
        MutableStateFlow mutableStateFlow = aiHairViewModel.state;
        // Store the flag in the UI state, retrying until the swap succeeds
        while (true) {
            Object objValue = mutableStateFlow.getValue();
            // The flag is stored on both branches, including false, so a later false replaces an
            // earlier true.
            if (mutableStateFlow.compareAndSet(objValue, AiHairUiState.copy((AiHairUiState) objValue, null, null, null, null, null, null, null, false, false, null, null, false, false, z, 16383))) {
                return Unit.INSTANCE;
            }
        }
    }
}
