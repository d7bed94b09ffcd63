/*
 * Suspend lambda that takes a Boolean and writes it into SettingViewModel.uiState as a new
 * UiState. create copies the value into a fresh instance. invoke calls create and then runs
 * invokeSuspend straight away, so it returns Unit and never suspends.
 */
package app.ui.loader;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UiStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean velvaVelEnabled;
    public final SettingViewModel this$0;

    public UiStateUpdater(SettingViewModel settingViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UiStateUpdater uiStateUpdater = new UiStateUpdater(this.this$0, continuation);
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException when unboxed.
        uiStateUpdater.velvaVelEnabled = (Boolean) value;
        return uiStateUpdater;
    }

    @Override // mn.Function2
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        // The result is discarded, but a null value throws NullPointerException here.
        bool.booleanValue();
        UiStateUpdater uiStateUpdater = (UiStateUpdater) create(bool, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is ignored.
        uiStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure.
        kotlin.ResultKt.throwOnFailure(result);
        boolean enabled = this.velvaVelEnabled;
        MutableStateFlow stateFlow = this.this$0.uiState;
        Object current;
        do {
            // The current value is read only so compareAndSet can match it. If another writer
            // replaces the value before the set, the set fails and the loop reads and tries again.
            current = stateFlow.getValue();
            UiState uiState = (UiState) current;
            uiState.getClass();
        } while (!stateFlow.compareAndSet(current, new UiState(enabled)));
        return Unit.INSTANCE;
    }
}
