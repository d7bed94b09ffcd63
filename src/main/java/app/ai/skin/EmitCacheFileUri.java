/*
 * Runs the flow block that emits the cached input image's uri as a resumable coroutine. create
 * makes a fresh block for the same view model and stores the flow collector passed as its first
 * argument. invoke builds that block and starts it, and invokeSuspend then hands the collector and
 * view model to emitCacheFileUri, with the block itself as the continuation.
 */
package app.ai.skin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

import app.remove.viewmodel.EditorViewModel;

/** The flow block of AiSkinViewModel.uiState: emits the cached input image's uri (EmitCacheFileUriKt.emitCacheFileUri). */
public final class EmitCacheFileUri extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    public FlowCollector collector;
    public int label;

    public EmitCacheFileUri(EditorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmitCacheFileUri block = new EmitCacheFileUri(this.viewModel, continuation);
        // Each collection gets its own block with its own collector and label.
        block.collector = (FlowCollector) obj;
        return block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitCacheFileUri) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            // The label is set before the call. If emitCacheFileUri suspends, resuming this block
            // takes the state-1 branch, which rethrows a failed result and otherwise ends with
            // Unit.
            this.label = 1;
            if (EmitCacheFileUriKt.emitCacheFileUri(this.collector, this.viewModel, this) == suspended) {
                return suspended;
            }
        } else if (state == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
