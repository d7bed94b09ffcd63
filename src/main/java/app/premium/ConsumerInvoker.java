/*
 * Function0 that, when run, passes the captured BillingPlan to a one-argument callback.
 */
package app.premium;

import app.model.BillingPlan;

public final class ConsumerInvoker implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final kotlin.jvm.functions.Function1 callback;
    public final BillingPlan value;

    public ConsumerInvoker(kotlin.jvm.functions.Function1 callback, BillingPlan billingPlan, int i) {
        this.selector = i;
        this.callback = callback;
        this.value = billingPlan;
    }

    @Override 
    public final Object invoke() {
        // Each branch makes the same call and returns Unit, so the selector value does not change
        // the outcome.
        switch (this.selector) {
            case 0:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
