/*
 * Continuation object that holds resume state for SplashViewModel.checkPurchases and re-enters
 * that method when resumed.
 */
package app.launch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckPurchasesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SplashViewModel owner;
    public SplashViewModel viewModel;

    public CheckPurchasesContinuation(SplashViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Records the resumed value and sets the highest bit of label. It then passes this object
        // back to checkPurchases and returns that call's result unchanged.
        this.label |= 0x80000000;
        return SplashViewModel.checkPurchases(this.owner, this);
    }
}
