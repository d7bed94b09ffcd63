/*
 * Coroutine body that walks every request in the current state set. For each one it calls b(entry)
 * on the view model's b() object, unless the request is already in that object's listed state or
 * in the tracked collection. It is the bulk form of ObserverDisposable.dispose, and it spares
 * requests that lifecycle observers still track.
 */
package app.request;

import gq.f0_2;

import java.util.List;
import java.util.Set;

import app.flow.ops.x1_2;

import androidx.compose.runtime.MutableState;

import zm.c0_2;

public final class RequestScopeCollector extends fn.i_2 implements mn.p_2 {
    public final MutableState requests;
    public final TextInputViewModel holder;
    public final g1.t_2 tracked;

    public RequestScopeCollector(MutableState requestStates, TextInputViewModel viewModel, g1.t_2 list, dn.e_2 continuation) {
        super(2, continuation);
        this.requests = requestStates;
        this.holder = viewModel;
        this.tracked = list;
    }

    @Override
    public final dn.e_2 create(Object obj, dn.e_2 continuation) {
        return new RequestScopeCollector(this.requests, this.holder, this.tracked, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with the same captured fields and runs its body at
        // once with unit, returning unit without suspending.
        final RequestScopeCollector create = (RequestScopeCollector) create((f0_2) obj, (dn.e_2) obj2);
        c0_2 unit = c0_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.a_2 coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        bc.n_2.O(obj);
        for (j7.n_2 entry : (Set<j7.n_2>) this.requests.getValue()) {
            final j7.w0_2 navigator = this.holder;
            if (!((List) ((x1_2) navigator.b().e.a).getValue()).contains(entry) && !this.tracked.contains(entry)) {
                navigator.b().b(entry);
            }
        }
        return c0_2.a;
    }
}
