/*
 * Resumes a suspended SubscriptionRepository.fetchPaymentUpdateUrl call: invokeSuspend records the
 * result, sets the top bit of state with the lower bits kept, and re-enters the method with null
 * and this continuation.
 */
package app.image;

public final class PaymentUrlContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SubscriptionRepository owner;
    public int state;
    public Object result;

    public PaymentUrlContinuation(SubscriptionRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.fetchPaymentUpdateUrl(null, this);
    }
}
