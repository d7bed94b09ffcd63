/*
 * Coroutine body that walks every request in the current state set. For each one it calls b(entry)
 * on the view model's b() object, unless the request is already in that object's listed state or
 * in the tracked collection. It is the bulk form of ObserverDisposable.dispose, and it spares
 * requests that lifecycle observers still track.
 */
package app.request;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Set;

import app.flow.ops.x1_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class RequestScopeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState requests;
    public final TextInputViewModel holder;
    public final g1.t_2 tracked;

    public RequestScopeCollector(MutableState requestStates, TextInputViewModel viewModel, g1.t_2 list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.requests = requestStates;
        this.holder = viewModel;
        this.tracked = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RequestScopeCollector(this.requests, this.holder, this.tracked, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with the same captured fields and runs its body at
        // once with unit, returning unit without suspending.
        final RequestScopeCollector create = (RequestScopeCollector) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        for (j7.n_2 entry : (Set<j7.n_2>) this.requests.getValue()) {
            final j7.w0_2 navigator = this.holder;
            if (!((List) ((x1_2) navigator.b().e.a).getValue()).contains(entry) && !this.tracked.contains(entry)) {
                navigator.b().b(entry);
            }
        }
        return Unit.INSTANCE;
    }
}
