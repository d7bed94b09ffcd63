/*
 * Resumes a suspended SubscriptionRepository.syncSubscriptionState call. invokeSuspend records the
 * result, sets the top bit of state with the lower bits kept, and re-enters the method with two
 * nulls and this continuation. The user, flagA and flagB fields stay public for that method.
 */
package app.image;

import ixvelio.app.remove.network.model.UserInfo;

public final class SubscriptionSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SubscriptionRepository owner;
    public int state;
    public UserInfo user;
    public boolean flagA;
    public boolean flagB;
    public Object result;

    public SubscriptionSyncContinuation(SubscriptionRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
