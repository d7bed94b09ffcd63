/*
 * Home screen action selected by actionId: 0 dismisses the current banner on the view model right
 * away. Any other value starts an OnboardingShownLambda coroutine in the view model's scope, so
 * that work is cancelled together with the view model.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeActionRunner implements Function0 {
    public final HomeViewModel viewModel;
    public final int actionId;
    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                viewModel.dismissCurrentBanner();
                return Unit.INSTANCE;
            default:
                // Default start schedules the coroutine at once, and invoke returns Unit without
                // waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), (CoroutineContext) kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (Function2) new OnboardingShownLambda(viewModel, null));
                return Unit.INSTANCE;
        }
    }
    public HomeActionRunner(HomeViewModel vm, int a) {
        actionId = a;
        viewModel = vm;
    }
}
