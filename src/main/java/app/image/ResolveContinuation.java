/*
 * Resumes a suspended AppConfig.resolve call: invokeSuspend records the delivered result, sets the
 * top bit of state with the lower bits kept, and re-enters resolve with this continuation.
 */
package app.image;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AppConfig owner;
    public int state;
    public AppConfig resolver;
    public pi.c_2 source;
    public Object result;

    public ResolveContinuation(AppConfig owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.resolve(this);
    }
}
