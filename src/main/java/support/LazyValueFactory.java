package support;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;

/** Lazy values of the view models; {@code kind} picks which. 1: the sign-in FirebaseAuth (see SplashFlow). */
public final class LazyValueFactory implements Function0<Object> {
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
        }
        throw new IllegalStateException("no lazy value of kind " + kind);
    }
}
