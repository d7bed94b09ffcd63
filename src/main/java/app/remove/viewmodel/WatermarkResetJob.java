/*
 * A suspend step invoked with a Boolean. When the flag is true, it replaces the view model's
 * result state with a new, empty ConfigState(null, null); when the flag is false, it does nothing.
 * create unboxes the flag into enabled on a new instance, invoke runs that instance at once, and
 * invokeSuspend returns Unit without suspending.
 */
package app.remove.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.ConfigState;

public final class WatermarkResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final EditorViewModel viewModel;

    public WatermarkResetJob(EditorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation dnVar) {
        WatermarkResetJob watermarkResetJob = new WatermarkResetJob(this.viewModel, dnVar);
        // Unboxing throws NullPointerException on a null Boolean, so the flag must not be null.
        watermarkResetJob.enabled = ((Boolean) obj).booleanValue();
        return watermarkResetJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        // The unboxed value is thrown away, but a null flag still fails here, before create runs.
        flag.booleanValue();
        WatermarkResetJob job = (WatermarkResetJob) create(flag, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean z = this.enabled;
        if (z) {
            // Replace the current result state with an empty one atomically.
            MutableStateFlow state = this.viewModel.resultState;
            Object previous;
            // If another writer changes the value between getValue and compareAndSet, the
            // comparison fails, so the loop reads the value again and retries with a new empty
            // state.
            do {
                previous = state.getValue();
            } while (!state.compareAndSet(previous, new ConfigState(null, null)));
        }
        return Unit.INSTANCE;
    }
}
