/*
 * Coroutine body that reacts to each UiState value collected for a LoginActivity: when the state
 * reports a logged-in user, it calls LoginActivity.finishLogin. create copies the activity into a
 * fresh instance and stores the value in state. invoke runs that instance's body once, and the
 * body returns Unit without ever suspending.
 */
package app.remove.dispatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.screen.login.LoginActivity;

public final class LoginStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value handed in through create; invoke and invokeSuspend cast it to UiState, so any other
     * type throws ClassCastException.
     */
    public Object state;
    public final LoginActivity activity;

    public LoginStateCollector(LoginActivity loginActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loginActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginStateCollector loginStateCollector = new LoginStateCollector(this.activity, continuation);
        loginStateCollector.state = obj;
        return loginStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginStateCollector) create((UiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        if (((UiState) this.state).isLoggedIn()) {
            LoginActivity.finishLogin(this.activity);
        }
        return Unit.INSTANCE;
    }
}
