/*
 * Coroutine body that hands a media asset's uri to the held object. It builds a j5.d0_2 from the
 * uri with the static method a, passes it to H0, then calls f1. create copies the held object and
 * asset into a fresh instance, and invoke runs it without suspending and returns Unit.
 */
package app.picker.ui;

import app.media.SnapAsset;

public final class PermissionRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final q5.p_2 activity;
    public final SnapAsset viewModel;

    public PermissionRequestCoroutine(q5.p_2 exoPlayer, SnapAsset snapAsset, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = exoPlayer;
        this.viewModel = snapAsset;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PermissionRequestCoroutine(this.activity, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionRequestCoroutine coroutine = (PermissionRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        j5.d0_2 mediaItem = j5.d0_2.a(this.viewModel.uri);
        q5.p_2 exoPlayer = this.activity;
        ((androidx.core.app.q0) exoPlayer).H0(mediaItem);
        ((q5.e0_2) exoPlayer).f1();
        return kotlin.Unit.INSTANCE;
    }
}
