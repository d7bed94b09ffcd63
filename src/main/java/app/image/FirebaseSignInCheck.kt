package app.image

import app.remove.dispatch.ResumeOnComplete
import com.google.firebase.auth.FirebaseAuth
import firebase.FirebaseAppProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Runs the forced request for the current user on the sign-in Firebase app; resumes with null when nobody is signed in. */
internal class FirebaseSignInCheck {

    suspend operator fun invoke() = suspendCancellableCoroutine<Any?> { continuation ->
        val firebaseAuth = FirebaseAuth.getInstance(FirebaseAppProvider.get("sign_in_firebase"))
        val firebaseUser = firebaseAuth.currentUser

        if (firebaseUser != null) {
            FirebaseAuth
                .getInstance(firebaseUser.d0())
                .e(firebaseUser, true)
                .addOnCompleteListener(ResumeOnComplete(continuation, 1))
        } else
            continuation.resume(null)
    }
}
