/*
 * Coroutine body that records an app launch in stored preferences. It adds one to the long
 * "SESSION_COUNTER" value and saves the current time in milliseconds as "OPENED_APP_TIME". invoke
 * builds a new instance through create, runs invokeSuspend with Unit, and returns Unit.
 */
package app.launch;

import app.async.AppUtils;
import prefs.AdContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ixvelio.app.remove.IxveLioApplication;

public final class SessionCounterUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public SessionCounterUpdate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy is always built with arity 2, whatever arity the original constructor received.
        return new SessionCounterUpdate(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SessionCounterUpdate task = (SessionCounterUpdate) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        IxveLioApplication application = IxveLioApplication.instance;
        // The counter is read before it is written, so a stored 4 becomes 5. Both calls use the
        // same AdContext application context.
        long sessionCount = AppUtils.getLongPref(AdContext.INSTANCE.appContext(), "SESSION_COUNTER");
        AppUtils.putLongPref(AdContext.INSTANCE.appContext(), "SESSION_COUNTER", sessionCount + 1);
        long openedAppTime = (System.currentTimeMillis());
        AppUtils.putLongPref(AdContext.INSTANCE.appContext(), "OPENED_APP_TIME", openedAppTime);
        return Unit.INSTANCE;
    }
}
