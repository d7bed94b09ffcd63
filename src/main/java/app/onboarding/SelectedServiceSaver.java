/*
 * Coroutine body that records onboarding as finished and saves the chosen service in preferences.
 * It sets IS_ONBOARDING_SHOWN to true, then reads the "service" entry from the walkthrough view
 * model's saved state and stores it as SELECTED_SERVICE. create copies the view model into a fresh
 * instance for the new continuation, and invoke runs that instance at once. The body never
 * suspends.
 */
package app.onboarding;

import prefs.AdContext;
import app.async.AppUtils;
import ixvelio.app.remove.IxveLioApplication;

public final class SelectedServiceSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WalkthroughViewModel viewModel;

    public SelectedServiceSaver(WalkthroughViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SelectedServiceSaver(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectedServiceSaver saver = (SelectedServiceSaver) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        IxveLioApplication application = IxveLioApplication.instance;
        // The flag is written before the service lookup, so it stays set even if the lookup
        // throws.
        AppUtils.putBooleanPref(AdContext.getInstance(), "IS_ONBOARDING_SHOWN", true);
        String str = "service";
        // The saved-state value is cast to String, so a value of another type fails here.
        String service = (String) viewModel.getSavedStateHandle().get(str);
        // A missing entry falls back to remove_object, so a SELECTED_SERVICE value is written on
        // every run that gets this far.
        if (service == null) {
            service = "remove_object";
        }
        AppUtils.putStringPref(AdContext.getInstance(), "SELECTED_SERVICE", service);
        return kotlin.Unit.INSTANCE;
    }
}
