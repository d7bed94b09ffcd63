/*
 * A suspension frame for generateBackground on the owning view model. When resumed, it stores the
 * incoming value in input rather than a result field, sets the sign bit of label to mark a resume,
 * and calls generateBackground again with itself as the continuation and null or zero for the
 * other arguments. The many int, object and aspect-ratio fields are slots that generateBackground
 * can fill while suspended.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;

public final class SubmitContinuation extends ContinuationImpl {

    public final BaseBackgroundViewModel owner;
    public Object result;
    public int label;
    public int offset;
    public int limit;
    public Object input;
    public AspectRatio aspectRatio;
    public int page;
    public int size;
    public BaseBackgroundViewModel repository;
    public Object data;
    public int count;
    public int index;

    public SubmitContinuation(BaseBackgroundViewModel baseBackgroundViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = baseBackgroundViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        input = object;
        label |= Integer.MIN_VALUE;
        return owner.generateBackground(null, null, null, 0, 0, null, this);
    }
}
