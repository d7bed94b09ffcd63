/*
 * Completes a waiting coroutine with a null provider when a Play services task fails, dropping the
 * exception.
 */
package integrity

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PrepareFailureListener(
    private val continuation: CancellableContinuation<IntegrityTokenProvider?>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resume(null)
    }
}
