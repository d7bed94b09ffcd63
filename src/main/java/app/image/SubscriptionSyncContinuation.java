package app.image;

import ixvelio.app.remove.network.model.UserInfo;

public final class SubscriptionSyncContinuation extends fn.c_2 {
    public final SubscriptionRepository owner;
    public int state;
    public UserInfo user;
    public boolean flagA;
    public boolean flagB;
    public Object result;

    public SubscriptionSyncContinuation(SubscriptionRepository owner, fn.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.syncSubscriptionState(null, null, this);
    }
}
