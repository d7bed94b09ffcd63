package app.premium;

import app.billing.BillingPlan;

public final class ConsumerInvoker implements mn.a_2 {
    public final int selector;
    public final mn.l_2 callback;
    public final BillingPlan value;

    public ConsumerInvoker(mn.l_2 callback, BillingPlan billingPlan, int i) {
        this.selector = i;
        this.callback = callback;
        this.value = billingPlan;
    }

    @Override 
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.callback.invoke(this.value);
                return zm.c0_2.a;
            default:
                this.callback.invoke(this.value);
                return zm.c0_2.a;
        }
    }
}
