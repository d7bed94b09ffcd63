/*
 * Runs ConfigLauncher each time the activity reaches STARTED, cancelling it when the activity
 * drops below STARTED; suspends until destroyed.
 */
package app.remove.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class CollectOnStart(private val owner: BaseActivity) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, ConfigLauncher(owner))
    }
}
