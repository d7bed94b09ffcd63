/*
 * Coroutine body that receives a Boolean loading flag and forwards it to the activity's loading
 * view. create makes a fresh instance for each value and stores the flag in it. invoke chains
 * create and invokeSuspend, and invokeSuspend applies the flag without ever suspending.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.ResultUtils;

public final class SkyWizardLoadingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean loading;
    public final SkyWizardActivity activity;

    public SkyWizardLoadingCollector(SkyWizardActivity skyWizardActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = skyWizardActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SkyWizardLoadingCollector skyWizardLoadingCollector = new SkyWizardLoadingCollector(this.activity, continuation);
        // The first argument must be a Boolean; any other type fails here with ClassCastException.
        skyWizardLoadingCollector.loading = ((Boolean) obj).booleanValue();
        return skyWizardLoadingCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkyWizardLoadingCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure; a normal start passes Unit.
        ResultUtils.throwOnFailure(obj);
        this.activity.loadingView.setLoading(this.loading);
        return Unit.INSTANCE;
    }
}
