package premium

import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Closes the premium page once its state says it is hidden (ActionCallbackMerged kind 20, run in the
 * page's lifecycle). [completion] is the shrunk coroutine's continuation slot; the callers pass null.
 */
class ClosePremiumTask(
    private val activity: PremiumPlanActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.finish()
    }
}
