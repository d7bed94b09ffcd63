/*
 * Coroutine body that produces a bitmap for the sky wizard view model and returns it as the
 * coroutine's result rather than Unit. invoke only casts the scope it is handed, and create then
 * drops it, keeping just the view model.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.image.BitmapUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.ResultUtils;

import kotlinx.coroutines.CoroutineScope;

public final class SkyWizardSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SkyWizardViewModel viewModel;

    public SkyWizardSuspendTask(SkyWizardViewModel skyWizardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = skyWizardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SkyWizardSuspendTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkyWizardSuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Only a null check: getClass() throws NullPointerException when remoteConfigUtils is
        // null, and the returned class is discarded.
        this.viewModel.remoteConfigUtils.getClass();
        // Returned directly, so whoever awaits this coroutine receives the generated bitmap.
        return BitmapUtils.generateBitmap();
    }
}
