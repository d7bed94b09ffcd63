/*
 * Continuation object that holds resume state for SplashViewModel.showSplashAd and passes control
 * back into it.
 */
package app.launch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowSplashAdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SplashViewModel owner;

    public ShowSplashAdContinuation(SplashViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the top bit of label, then re-enters showSplashAd with null
        // as its second argument.
        this.label |= 0x80000000;
        return SplashViewModel.showSplashAd(this.owner, null, this);
    }
}
