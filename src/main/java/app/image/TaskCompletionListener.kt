/*
 * Resumes a coroutine from Play Services task callbacks. onComplete reports success as a Boolean,
 * so a failed task yields false rather than an exception. The call is ignored once the
 * continuation is no longer active.
 */
package app.image

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TaskCompletionListener<T>(
    private val continuation: CancellableContinuation<Any>
) : OnCompleteListener<T>, OnFailureListener {

    override fun onComplete(task: Task<T>) {
        if (continuation.isActive) {
            continuation.resume(task.isSuccessful)
        }
    }

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
