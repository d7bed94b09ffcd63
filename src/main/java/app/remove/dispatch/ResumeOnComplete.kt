package app.remove.dispatch

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] when a Firebase task completes; the kind picks what it resumes with
 * (1: the refreshed ID token of a token request, null when the task failed). Written from its
 * caller (FirebaseSignInCheck).
 */
class ResumeOnComplete(private val continuation: Continuation<Any?>, private val kind: Int) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        when (kind) {
            1 -> continuation.resume(if (task.isSuccessful) task.result?.token else null)
        }
    }
}
