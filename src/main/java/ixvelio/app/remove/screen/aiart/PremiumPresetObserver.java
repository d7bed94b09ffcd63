/*
 * Coroutine lambda that receives a Boolean and applies it to the AI art view model. create makes a
 * fresh instance that holds the Boolean in enabled, and invoke runs it at once through
 * invokeSuspend. invokeSuspend may start a preview generation and then writes enabled into a copy
 * of the UI state.
 */
package ixvelio.app.remove.screen.aiart;

import app.async.AppUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.data.AnimeEffect;

import kotlin.Unit;

public final class PremiumPresetObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean enabled;

    public final AiArtViewModel viewModel;

    public PremiumPresetObserver(AiArtViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        var presetObserver = new PremiumPresetObserver(viewModel, completion);
        // The first argument must be a Boolean: the cast throws ClassCastException otherwise, and
        // unboxing a null throws NullPointerException.
        presetObserver.enabled = (Boolean) value;
        return presetObserver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PremiumPresetObserver presetObserver = (PremiumPresetObserver) create((Boolean) p1, (kotlin.coroutines.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        presetObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean enabled = this.enabled;
        AiArtViewModel viewModel = this.viewModel;
        // A preview is generated only when enabled is true and a style is selected whose preset
        // preview is available; with no selected style, null is what booleanOrFalse receives.
        if (enabled) {
            AnimeEffect selectedStyle = ((AiArtUiState) viewModel.getUiState().getValue()).getSelectedStyle();
            if (AppUtils.booleanOrFalse(selectedStyle != null ? Boolean.valueOf(selectedStyle.isPresetPreviewAvailable()) : null)) {
                viewModel.generatePreview();
            }
        }
        MutableStateFlow flow = viewModel.getUiState();
        Object value;
        AiArtUiState newState;
        // Retry until the updated state replaces the current one
        do {
            value = flow.getValue();
            newState = AiArtUiState.copy((AiArtUiState) value, null, null, null, null, null, null, null, false, false,
                    null, false, false, enabled, 8191);
        } while (!flow.compareAndSet(value, newState));

        return Unit.INSTANCE;
    }
}
