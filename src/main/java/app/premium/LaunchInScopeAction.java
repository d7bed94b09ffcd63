/*
 * Function0 that, each time it runs, builds a LaunchInScopeSuspendLambda with the stored plan
 * index and f0.e_2 and starts it in the stored lq.e_2 through gq.i0_2.x.
 */
package app.premium;

public final class LaunchInScopeAction implements kotlin.jvm.functions.Function0 {
    public final lq.e_2 scope;
    public final int planIndex;
    public final f0.e_2 handler;

    /**
     * The parameter order (index, state, scope) differs from the field order.
     */
    public LaunchInScopeAction(int i, f0.e_2 state, lq.e_2 coroutineScope) {
        this.scope = coroutineScope;
        this.planIndex = i;
        this.handler = state;
    }

    @Override
    public final Object invoke() {
        LaunchInScopeSuspendLambda block = new LaunchInScopeSuspendLambda(planIndex, handler, null);
        gq.i0_2.x(scope, null, null, block, 3);
        return kotlin.Unit.INSTANCE;
    }
}
