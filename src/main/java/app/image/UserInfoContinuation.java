package app.image;

public final class UserInfoContinuation extends fn.c_2 {
    public final SubscriptionRepository owner;
    public int state;
    public Object result;

    public UserInfoContinuation(SubscriptionRepository owner, fn.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.fetchUserInfo(null, this);
    }
}
