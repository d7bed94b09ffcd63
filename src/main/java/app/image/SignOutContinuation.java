/*
 * Resume point for SubscriptionRepository.signOutFirebase. The resumed value goes into result, and
 * label gets its sign bit set on top of the saved step. signOutFirebase is then re-entered with
 * this continuation.
 */
package app.image;

public final class SignOutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionRepository repository;

    public SignOutContinuation(SubscriptionRepository subscriptionRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.signOutFirebase(this);
    }
}
