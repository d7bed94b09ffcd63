package app.background

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * Failure listeners of Play services tasks, picked by [kind]; written from the caller in the build
 * (LoginActivity, kind 1: reading the dynamic link the screen was opened with). A failed read only
 * leaves the screen as it is, so the failure is logged.
 */
class TaskFailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.w(e, "getDynamicLink:onFailure (kind %d)", kind)
    }
}
