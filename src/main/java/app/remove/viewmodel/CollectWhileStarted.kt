/*
 * Runs ScopeLauncher each time the activity reaches STARTED, cancelling it below STARTED; suspends
 * until the activity is destroyed.
 */
package app.remove.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class CollectWhileStarted(private val owner: BaseActivity) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, ScopeLauncher(owner))
    }
}
