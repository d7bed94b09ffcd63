package enhance

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the view model's enhance for option [index] as a launchable block; [refreshBefore] asks it
 * to refresh the before image first. Written from its caller (the enhance screen's result callback).
 */
class EnhanceTask(
    private val viewModel: EnhanceImageViewModel,
    private val index: Int,
    private val refreshBefore: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.runEnhance(index, refreshBefore)
    }
}
