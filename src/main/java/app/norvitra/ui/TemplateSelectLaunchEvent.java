/*
 * Coroutine that sends the PASSPORT_MAKER_TEMPLATE_SELECT_LAUNCH event, with an empty parameter
 * Bundle, to the shared analytics logger and returns Unit at once. invoke passes the scope and
 * continuation to create and runs the new instance.
 */
package app.norvitra.ui;

import android.os.Bundle;

import analytics.AnalyticsProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import results.ResultUtils;
import kotlin.Unit;

public final class TemplateSelectLaunchEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public TemplateSelectLaunchEvent(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TemplateSelectLaunchEvent(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TemplateSelectLaunchEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        Bundle bundle = new Bundle();
        // The Bundle is created fresh on each run and nothing is added to it before logging.
        AnalyticsProvider.getInstance().eventLogger.zzy("PASSPORT_MAKER_TEMPLATE_SELECT_LAUNCH", bundle);
        return Unit.INSTANCE;
    }
}
