/*
 * Listens for FirebaseAuth state changes and, for each one, launches repository.awaitWithTimeout
 * on the IO dispatcher.
 */
package app.image;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class RepositoryHolder implements FirebaseAuth.AuthStateListener {

    public final SubscriptionRepository repository;

    public RepositoryHolder(SubscriptionRepository repository) {
        this.repository = repository;
    }

    // A sign-in change syncs the user's subscription again (or clears it when nobody is signed in).
    @Override
    public void onAuthStateChanged(FirebaseAuth auth) {
        // GlobalScope ties the job to no lifecycle and this listener never cancels it, so auth
        // events arriving close together can run several awaitWithTimeout calls at once.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> repository.awaitWithTimeout((Continuation) continuation));
    }
}
