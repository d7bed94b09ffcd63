/*
 * Coroutine body that stores an incoming Boolean in the RemoveObjectUiModel of the view model's ui
 * model flow, in the same way as FlagSyncCollector but in another field of the copy. invoke builds
 * a fresh instance through create and runs invokeSuspend directly, which ends without suspending.
 */
package app.editor.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShowFlagSyncCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final RemoveObjectViewModel viewModel;

    public ShowFlagSyncCollector(RemoveObjectViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ShowFlagSyncCollector collector = new ShowFlagSyncCollector(viewModel, completion);
        // The cast throws ClassCastException for anything but a Boolean.
        collector.enabled = ((Boolean) value).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Boolean enabled = (Boolean) scope;
        enabled.booleanValue();
        ShowFlagSyncCollector collector = (ShowFlagSyncCollector) create(enabled, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        collector.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean enabled = this.enabled;
        MutableStateFlow flow = viewModel.getUiModelFlow();
        Object value;
        // Retry until the ui model is replaced by a copy carrying the new flag
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, RemoveObjectUiModel.copy((RemoveObjectUiModel) value, null, null, false, false, false, false, false, enabled, 511)));
        return Unit.INSTANCE;
    }
}
