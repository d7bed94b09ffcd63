package app.image;

public final class SignOutContinuation extends fn.c_2 {
    public Object result;
    public int label;
    public final SubscriptionRepository repository;

    public SignOutContinuation(SubscriptionRepository subscriptionRepository, fn.c_2 continuation) {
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
