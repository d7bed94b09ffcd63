/*
 * Receives a nullable Integer as a two-argument suspend lambda and writes it into the AiHair view
 * model's UI state through a compare-and-set retry loop. create stores the argument, invoke builds
 * a fresh instance for each call and runs it, and the body never suspends. Each call therefore
 * finishes the write before returning Unit.
 */
package ixvelio.app.remove.screen.aihair;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AiHairStyleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Typed Object, but invoke casts its argument to Integer first, so any other type fails there
     * with ClassCastException.
     */
    public Object value;
    public final AiHairViewModel viewModel;

    public AiHairStyleCoroutine(AiHairViewModel aiHairViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = aiHairViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AiHairStyleCoroutine aiHairStyleCoroutine = new AiHairStyleCoroutine(this.viewModel, continuation);
        aiHairStyleCoroutine.value = value;
        return aiHairStyleCoroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        AiHairStyleCoroutine aiHairStyleCoroutine = (AiHairStyleCoroutine) create((Integer) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        aiHairStyleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // num may be null; it is passed to copy unchanged.
        Integer num = (Integer) this.value;
        MutableStateFlow mutableStateFlow = this.viewModel.state;
        // Store the received value in the UI state, retrying until the swap succeeds
        while (true) {
            Object value = mutableStateFlow.getValue();
            // The copy starts from the value just read, so fields written by another coroutine
            // between attempts are kept.
            if (mutableStateFlow.compareAndSet(value, AiHairUiState.copy((AiHairUiState) value, null, null, null, null, null, null, null, false, false, null, num, false, false, false, 30719))) {
                return Unit.INSTANCE;
            }
        }
    }
}
