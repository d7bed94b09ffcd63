/*
 * Coroutine body that starts or stops the view model's polling according to the latest lifecycle
 * event held in a Compose MutableState. create builds a fresh instance from the captured view
 * model and state holder, and invoke runs it at once with Unit. ON_RESUME calls schedulePolling,
 * ON_PAUSE cancels the current poll job if there is one, and any other event leaves polling as it
 * is.
 */
package app.remove.callbacks;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import app.video.EnhanceVideoViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class LifecycleStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnhanceVideoViewModel viewModel;
    public final MutableState lifecycleState;

    public LifecycleStateObserver(EnhanceVideoViewModel viewModel, MutableState lifecycleState,
                           Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.lifecycleState = lifecycleState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LifecycleStateObserver(this.viewModel, this.lifecycleState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LifecycleStateObserver) create((CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Poll while resumed, stop polling when paused
        switch ((Lifecycle.Event) this.lifecycleState.getValue()) {
            case ON_RESUME:
                this.viewModel.schedulePolling();
                break;
            case ON_PAUSE:
                // getPollJob can return null; cancel runs only on a non-null job, with a null
                // cause.
                Job poll = this.viewModel.getPollJob();
                if (poll != null) poll.cancel(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
