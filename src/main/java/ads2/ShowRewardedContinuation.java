/*
 * Suspension frame with saved loader and activity slots. On resume it stores the result, sets the
 * label's sign bit and re-enters SplashAdLoader.showAppOpenOnSplash, passing itself as the
 * continuation.
 */
package ads2;

import android.app.Activity;

import coroutines.Continuation2;

public final class ShowRewardedContinuation extends Continuation2 {

    public SplashAdLoader savedLoader;
    public Activity savedActivity;
    public Object result;
    public int label;
    public final SplashAdLoader owner;

    public ShowRewardedContinuation(SplashAdLoader loader, Continuation2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showAppOpenOnSplash(null, this);
    }
}
