/*
 * Resume point for SubscriptionRepository.reauthenticateAndSync. invokeSuspend records the resumed
 * value and sets label's sign bit without touching the low bits. It then re-enters that method
 * with null for both leading arguments and itself as the continuation.
 */
package app.image;

public final class RepositoryContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionRepository owner;
    public SubscriptionRepository repository;

    public RepositoryContinuation2(SubscriptionRepository subscriptionRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reauthenticateAndSync(null, null, this);
    }
}
