/*
 * Keeps the state of a suspended PlanRepository.refresh call. On resume it stores the result, sets
 * label's sign bit while keeping its low bits, and calls refresh again with itself.
 */
package app.image;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlanRepository repository;
    public Object result;
    public int label;
    public final PlanRepository owner;

    public RefreshContinuation(PlanRepository planRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = planRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
