/*
 * Starts an ItemCallback for its BaseActivity as a child of whatever CoroutineScope it is invoked
 * with. The one-argument constructor builds a template with no completion. create copies the
 * activity into a new instance and stores the scope in it. invokeSuspend reads that scope, calls
 * CoroutineBuilders.launch and returns Unit straight away, without waiting for the callback.
 */
package app.remove.viewmodel;

import coroutines.CoroutineBuilders;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null on the template instance; create fills it before invokeSuspend casts it back to
     * CoroutineScope.
     */
    public Object scope;
    public final BaseActivity activity;

    /** The form CollectOnStart hands to repeatOnLifecycle (each run gets its own completion). */
    public ConfigLauncher(BaseActivity activity) {
        this(activity, null);
    }

    public ConfigLauncher(BaseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation dnVar) {
        ConfigLauncher launcher = new ConfigLauncher(activity, dnVar);
        launcher.scope = obj;
        return launcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, so this block only fits builders that pass
        // their scope in that position.
        ConfigLauncher launcher = (ConfigLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scopeValue = (CoroutineScope) scope;
        // A new ItemCallback with a null continuation is built on each run, so no callback state
        // carries over from an earlier run.
        CoroutineBuilders.launch(scopeValue, null, null, new ItemCallback(activity, null), 3);
        return Unit.INSTANCE;
    }
}
