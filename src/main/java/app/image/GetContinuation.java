/*
 * Resumes a suspended PlanRepository.get call: invokeSuspend records the delivered result, sets
 * the top bit of state with the lower bits kept, and re-enters get with this continuation.
 */
package app.image;

public final class GetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PlanRepository owner;
    public int state;
    public PlanRepository repository;
    public Object result;

    public GetContinuation(PlanRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return PlanRepository.get(this.owner, this);
    }
}
