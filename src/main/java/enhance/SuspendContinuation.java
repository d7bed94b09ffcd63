/*
 * Carries the suspended state of EnhanceImageViewModel.loadBitmap. On resume it stores the result,
 * marks label with the sign bit as a resumption, and calls loadBitmap again with itself.
 */
package enhance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EnhanceImageViewModel controller;

    public SuspendContinuation(EnhanceImageViewModel enhanceImageViewModel, ContinuationImpl completion) {
        super(completion);
        this.controller = enhanceImageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.loadBitmap(null, this);
    }
}
