/*
 * A two-argument suspend lambda bound to one BackgroundGenerationViewModel. create makes a new
 * instance for the same view model, and invoke creates one and runs it at once with Unit. The body
 * never suspends. It rethrows any failure it is resumed with, then checks the view model's current
 * results: a non-empty list launches ClearTemplateCacheContinuation in the view model's scope, and
 * a null or empty list shows the shared close-button popup.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import androidx.lifecycle.g1_2;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

public final class GenerationStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BackgroundGenerationViewModel viewModel;
    public GenerationStartLambda(BackgroundGenerationViewModel backgroundGenerationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = backgroundGenerationViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new GenerationStartLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((GenerationStartLambda)create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Collection value;
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops here with the failure if the lambda was resumed with one, before it touches the
        // view model.
        ResultUtils.throwOnFailure(object);
        value = (Collection)(List)viewModel.results.getValue();
        // null and empty are handled alike and both lead to the popup.
        if (value != null && !value.isEmpty()) {
            CoroutineBuilders.launch(g1_2.i(viewModel), null, null, new ClearTemplateCacheContinuation(viewModel, null), 3);
        } else {
            viewModel.showPopup(CloseButtonConfig.CLOSE_BUTTON);
        }
        return Unit.INSTANCE;
    }
}
