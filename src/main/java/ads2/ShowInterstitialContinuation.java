/*
 * Suspension frame for SplashAdLoader.showInterstitialOnSplash, with slots for a saved loader and
 * activity. On resume it stores the result, sets the label's sign bit and calls that method again
 * with itself.
 */
package ads2;

import android.app.Activity;

import coroutines.Continuation2;

public final class ShowInterstitialContinuation extends Continuation2 {

    public SplashAdLoader savedLoader;
    public Activity savedActivity;
    public Object result;
    public int label;
    public final SplashAdLoader owner;

    public ShowInterstitialContinuation(SplashAdLoader loader, Continuation2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showInterstitialOnSplash(null, this);
    }
}
