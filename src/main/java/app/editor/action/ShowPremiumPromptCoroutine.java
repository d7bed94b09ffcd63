/*
 * Coroutine body that checks network availability and, when there is none, shows a no-connection
 * popup through the view model. When a network is available it does nothing.
 */
package app.editor.action;

import ixvelio.app.remove.IxveLioApplication;

import app.async.AppUtils;

import prefs.AdContext;

import app.ui.popup.NoConnectionPopupContent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowPremiumPromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model that receives the popup; create passes the same instance to each new run.
     */
    public final RemoveBackgroundViewModel viewModel;

    public ShowPremiumPromptCoroutine(RemoveBackgroundViewModel RemoveBackgroundViewModel2, Continuation continuation) {
        super( 2, continuation);
        this.viewModel = RemoveBackgroundViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowPremiumPromptCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a new instance once and returns Unit.
        ShowPremiumPromptCoroutine showPremiumPromptCoroutine = (ShowPremiumPromptCoroutine) create((CoroutineScope) obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        showPremiumPromptCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        IxveLioApplication application = IxveLioApplication.instance;
        // Availability is checked against AdContext.getInstance() on each run, so every launch
        // tests the current connection.
        if (!AppUtils.INSTANCE.isNetworkAvailable(AdContext.getInstance())) {
            this.viewModel.showPopup(new NoConnectionPopupContent());
        }
        return Unit.INSTANCE;
    }
}
