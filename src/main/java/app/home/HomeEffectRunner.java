/*
 * Starts one polling coroutine in the captured scope each time it is invoked. Kind 0 launches a
 * DelayedPollCoroutine and any other kind a PollCoroutine, both built from the same index,
 * boundary state and attempt count. Each call launches a new coroutine and returns Unit without
 * waiting for it.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.ContextScope;

import state.CountryBoundaryState;

public final class HomeEffectRunner implements Function0 {
    public final int index;
    public final CountryBoundaryState repository;
    public final int attempt;
    public final ContextScope scope;
    public final int kind;
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                BuildersKt.launch$default(scope, (CoroutineContext)null, (CoroutineStart)null,
                        new DelayedPollCoroutine(this.index, repository, attempt, null), 3, (Object)null);
                return Unit.INSTANCE;
            default:
                BuildersKt.launch$default(scope, (CoroutineContext)null, (CoroutineStart)null,
                        new PollCoroutine(index, repository, attempt, null), 3, (Object)null);

                return Unit.INSTANCE;
        }

    }
    /**
     * The scope is fixed here, so the coroutines launched from it end when that scope is
     * cancelled.
     */
    public HomeEffectRunner(ContextScope scope, int index, CountryBoundaryState repository, int attempt, int k) {
        kind = k;
        this.scope = scope;
        this.index = index;
        this.repository = repository;
        this.attempt = attempt;
    }
}
