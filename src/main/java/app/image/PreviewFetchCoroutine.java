/*
 * A one-shot coroutine body that asks the owner's api to detectWireObjects for the model's session
 * id and original preview image, and returns whatever that call returns. State 0 starts the call;
 * state 1 handles the resume after it suspended.
 */
package app.image;

import h2.WeNQ.qWPad;

import ixvelio.app.remove.network.model.ScanObjectModel;

public final class PreviewFetchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1 {
    public final ScanObjectModel model;
    public final ScanRepository owner;
    public int state;

    public PreviewFetchCoroutine(ScanRepository owner, ScanObjectModel model, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new PreviewFetchCoroutine(this.owner, this.model, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((PreviewFetchCoroutine) create((kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentState = this.state;
        if (currentState == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // state is set to 1 before the call. If detectWireObjects suspends, the next
            // invokeSuspend therefore takes the resume branch and returns the delivered result
            // instead of calling again.
            this.state = 1;
            result = this.owner.api.detectWireObjects(this.model.getSessionId(), this.model.getOriginalPreviewImage(), this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (currentState == 1) {
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            // Any other state means the body was resumed after it had already finished, so an
            // IllegalStateException is thrown.
            throw new IllegalStateException(qWPad.GevtMMZx);
        }
        return result;
    }
}
