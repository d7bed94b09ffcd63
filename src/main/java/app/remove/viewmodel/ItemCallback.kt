package app.remove.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ConfigLauncher's block: while the screen is started it shows the view model's loading states
 * ([CollectLoadingStates], as ScopeLauncher's block shows its errors).
 */
internal class ItemCallback(private val owner: BaseActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectLoadingStates(owner).run()
}
