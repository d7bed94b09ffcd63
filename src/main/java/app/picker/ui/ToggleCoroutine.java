/*
 * Coroutine body that acts on the held object according to the captured flag. When enabled is true
 * it calls l1(true) on the object as q5.e0_2; otherwise it calls z0 on it as androidx.core.app.q0.
 * create copies the flag and object into a new instance, and invoke runs that body straight
 * through and returns Unit.
 */
package app.picker.ui;

public final class ToggleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final q5.p_2 activity;

    public ToggleCoroutine(boolean enabled, q5.p_2 exoPlayer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.activity = exoPlayer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ToggleCoroutine(this.enabled, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleCoroutine coroutine = (ToggleCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before either call is made.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        q5.p_2 exoPlayer = this.activity;
        if (enabled) {
            ((q5.e0_2) exoPlayer).l1(true);
        } else {
            ((androidx.core.app.q0) exoPlayer).z0();
        }
        return kotlin.Unit.INSTANCE;
    }
}
