package app.image;

public final class RepositoryContinuation2 extends fn.c_2 {
    public Object result;
    public int label;
    public final SubscriptionRepository owner;
    public SubscriptionRepository repository;

    public RepositoryContinuation2(SubscriptionRepository subscriptionRepository, fn.c_2 continuation) {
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
