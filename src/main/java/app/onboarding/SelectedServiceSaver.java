package app.onboarding;

import appcontext.AdContext;
import app.async.AppUtils;
import ixvelio.app.remove.IxveLioApplication;

public final class SelectedServiceSaver extends suspending.SuspendLambda implements functions.Function2 {
    public final WalkthroughViewModel viewModel;

    public SelectedServiceSaver(WalkthroughViewModel viewModel, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 continuation) {
        return new SelectedServiceSaver(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectedServiceSaver saver = (SelectedServiceSaver) create((coroutines.CoroutineScope) scope, (continuations.Continuation2) continuation);
        core.Unit unit = core.Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        outcome.ResultUtils.throwOnFailure(result);
        IxveLioApplication application = IxveLioApplication.instance;
        AppUtils.putBooleanPref(AdContext.get(), "IS_ONBOARDING_SHOWN", true);
        String str = "service";
        String service = (String) viewModel.savedStateHandle.b(str);
        if (service == null) {
            service = "remove_object";
        }
        AppUtils.putStringPref(AdContext.get(), "SELECTED_SERVICE", service);
        return core.Unit.INSTANCE;
    }
}
