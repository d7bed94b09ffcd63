/*
 * Suspension frame for AdsManager.initAds. It keeps the manager, the last result and a label, and
 * on resume it records the result, sets the label's sign bit and re-enters initAds with itself.
 */
package ads2;

import coroutines.Continuation2;

public final class AdLoadContinuation extends Continuation2 {

    public AdsManager savedManager;
    public Object result;
    public int label;
    public final AdsManager owner;

    public AdLoadContinuation(AdsManager loader, Continuation2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.initAds(null, this);
    }
}
