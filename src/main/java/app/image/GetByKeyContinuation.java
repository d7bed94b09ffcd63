/*
 * Resumes a suspended PlanRepository.getByKey call: invokeSuspend records the delivered result,
 * sets the top bit of state with the lower bits kept, and re-enters getByKey with a null key and
 * this continuation.
 */
package app.image;

public final class GetByKeyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PlanRepository owner;
    public int state;
    public PlanRepository repository;
    public String key;
    public Object result;

    public GetByKeyContinuation(PlanRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return PlanRepository.getByKey(this.owner, null, this);
    }
}
