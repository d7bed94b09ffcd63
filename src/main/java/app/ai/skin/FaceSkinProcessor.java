/*
 * Runs faceSkinProcessor for the AI skin view model as a resumable coroutine. invoke makes a fresh
 * block through create, which keeps only the view model and ignores its first argument, then
 * starts invokeSuspend with Unit.
 */
package app.ai.skin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine AiSkinViewModel launches to make the skin masks (FaceSkinProcessorKt.faceSkinProcessor). */
public final class FaceSkinProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiSkinViewModel viewModel;
    public int label;

    public FaceSkinProcessor(AiSkinViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FaceSkinProcessor(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FaceSkinProcessor) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            // Label 1 is stored before the call. If faceSkinProcessor suspends, the later resume
            // comes back as state 1, which throws any failure passed in and otherwise returns
            // Unit.
            this.label = 1;
            if (FaceSkinProcessorKt.faceSkinProcessor(this.viewModel, this) == suspended) {
                return suspended;
            }
        } else if (state == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            // Any other label means the block was resumed without ever being started through
            // invoke.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
