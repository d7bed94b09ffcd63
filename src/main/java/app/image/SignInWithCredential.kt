/*
 * Signs in to the "sign_in_firebase" Firebase app and suspends until the task completes, resuming
 * with its success flag. The listener is scoped to activity, and cancelling the coroutine does not
 * stop the task.
 */
package app.image

import android.app.Activity
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun signInWithCredential(credential: AuthCredential, activity: Activity) =
    suspendCancellableCoroutine<Any> { continuation ->
        FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
            .signInWithCredential(credential)
            .addOnCompleteListener(
                activity,
                TaskCompletionListener(continuation)
            )
    }
