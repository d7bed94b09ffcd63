/*
 * Coroutine body that, when its flag is set, updates the onboarding view model's UI state flow and
 * then reports a service name to a callback. create builds a fresh instance from the captured
 * flag, view model, callback and state holder, invoke creates one and runs it at once with Unit,
 * and invokeSuspend does all the work with no suspension point. The flow update finishes before
 * onRemove is invoked.
 */
package app.onboarding;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RemoveObjectAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean shouldRemove;
    public final OnboardingViewModel state;
    public final Function1 onRemove;
    public final State resultState;

    public RemoveObjectAction(boolean shouldRemove, OnboardingViewModel state, Function1 onRemove, State resultState, Continuation completion) {
        super(2, completion);
        this.shouldRemove = shouldRemove;
        this.state = state;
        this.onRemove = onRemove;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveObjectAction(shouldRemove, state, onRemove, resultState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveObjectAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so a failed result never reaches
        // the state update.
        kotlin.ResultKt.throwOnFailure(result);
        // When the flag is false nothing is written and no callback fires; the body just returns
        // Unit.
        if (shouldRemove) {
            OnboardingViewModel viewModel = state;
            // Retry until the UI state update is applied atomically
            while (true) {
                MutableStateFlow flow = viewModel.state;
                Object oldValue = flow.getValue();
                Object newValue = UiState.copy((UiState) oldValue, null, false, 1);
                // compareAndSet succeeds only if no other writer replaced the value since it was
                // read above; on failure the loop reads again and rebuilds, so a concurrent update
                // is not overwritten.
                if (flow.compareAndSet(oldValue, newValue)) {
                    break;
                }
            }
            // The name comes from resultState, a Compose State separate from the flow just
            // written; a null name falls back to "remove_object", so onRemove always gets a
            // non-null string.
            String selectedService = ((UiState) resultState.getValue()).selectedService;
            onRemove.invoke(selectedService != null ? selectedService : "remove_object");
        }
        return Unit.INSTANCE;
    }
}
