/*
 * A suspension frame for scaleImage on the owning view model. When resumed, it stores the result,
 * sets the sign bit of label to mark a resume, and calls scaleImage again with itself, passing
 * null and zeros for the other arguments. pageIndex, pageSize and repository are slots that
 * scaleImage can fill while suspended.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScaleImageContinuation extends ContinuationImpl {

    public final BaseBackgroundViewModel owner;
    public Object result;
    public int label;
    public int pageIndex;
    public BaseBackgroundViewModel repository;
    public int pageSize;
    public ScaleImageContinuation(BaseBackgroundViewModel baseBackgroundViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = baseBackgroundViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= Integer.MIN_VALUE;
        return owner.scaleImage(null, 0, 0, this);
    }
}
