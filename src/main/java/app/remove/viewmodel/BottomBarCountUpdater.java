/*
 * A suspend step that hands an Integer to the host's EditorBottomBar through setCount. create
 * copies the host into a fresh instance and stores the Integer in value. invoke then runs that
 * copy's invokeSuspend at once, which goes straight through and returns Unit without ever
 * returning the suspended marker.
 */
package app.remove.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.customview.EditorBottomBar;

public final class BottomBarCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, before invokeSuspend reads it; it is null on the instance that create is
     * called on.
     */
    public Object value;
    public final BottomBarHost host;

    public BottomBarCountUpdater(BottomBarHost host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation dnVar) {
        BottomBarCountUpdater updater = new BottomBarCountUpdater(host, dnVar);
        updater.value = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Integer here, so a value of any other type throws
        // ClassCastException before the bar is touched.
        BottomBarCountUpdater updater = (BottomBarCountUpdater) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Integer item = (Integer) value;
        EditorBottomBar bottomBar = host.getBottomBar();
        // When the host has no bottom bar yet, the count is dropped, not kept for later, so the
        // bar only shows values that arrive after it exists.
        if (bottomBar != null) {
            bottomBar.setCount(item);
        }
        return Unit.INSTANCE;
    }
}
