/*
 * Continuation state for a suspending RemoveObjectViewModel.applyEraseResponse call. It holds the
 * resumed result, the label and a spare view-model slot. Resuming calls applyEraseResponse again
 * with the view model, two nulls, two false flags and this continuation.
 */
package app.editor.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public RemoveObjectViewModel savedViewModel;
    public Object result;
    public int label;
    public final RemoveObjectViewModel viewModel;

    public ViewModelContinuation(RemoveObjectViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended;
        this.result = result;
        // Sign bit marks a resumed call
        this.label = this.label | Integer.MIN_VALUE;
        suspended = RemoveObjectViewModel.applyEraseResponse(viewModel, null, null, false, false, this);
        return suspended;
    }
}
