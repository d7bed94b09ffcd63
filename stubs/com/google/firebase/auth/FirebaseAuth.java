// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central does not serve.
// It signs nobody in: every sign-in task fails, so the current user stays null unless a test sets the field
// f (the current user, as the app's code reads it) through test code; that user's ID token names it.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    /** The signed-in user, or null. */
    public FirebaseUser f;

    private final FirebaseApp app;
    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(app.getName());
            if (auth == null) {
                auth = new FirebaseAuth(app);
                INSTANCES.put(app.getName(), auth);
            }
            return auth;
        }
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(notAvailable());
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(notAvailable());
    }

    /** No provider sign-in is ever pending. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings actionCodeSettings) {
        return Tasks.forException(notAvailable());
    }

    /** Signs out: the current user becomes null and the listeners hear of it. */
    public void b() {
        f = null;
        for (AuthStateListener listener : authStateListeners) {
            listener.onAuthStateChanged(this);
        }
    }

    /**
     * The ID token of [user]: no token service here, so only the current user (set by test code) gets
     * one, an unsigned token naming this app and the user's e-mail; any other user's task fails.
     */
    public Task<GetTokenResult> e(FirebaseUser user, boolean forceRefresh) {
        if (user == null) {
            return Tasks.forException(new FirebaseException("No user signed in (" + app.getName() + ")"));
        }
        if (user != f) {
            return Tasks.forException(notAvailable());
        }
        return Tasks.forResult(new GetTokenResult("stand-in." + app.getName() + "." + user.getEmail()));
    }

    private static FirebaseException notAvailable() {
        return new FirebaseException("Firebase Authentication is not available (stand-in)");
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
