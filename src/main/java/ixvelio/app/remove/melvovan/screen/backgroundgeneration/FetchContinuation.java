/*
 * A suspension frame for enhanceImage on the owning view model. When resumed, it saves the result,
 * sets the sign bit of label to mark a resume, and calls enhanceImage again with itself. The
 * repository field is a slot that enhanceImage can fill while suspended.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public final BaseBackgroundViewModel owner;
    public Object result;
    public int label;
    public BaseBackgroundViewModel repository;
    public FetchContinuation(BaseBackgroundViewModel baseBackgroundViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = baseBackgroundViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= Integer.MIN_VALUE;
        return owner.enhanceImage(null, this);
    }
}
