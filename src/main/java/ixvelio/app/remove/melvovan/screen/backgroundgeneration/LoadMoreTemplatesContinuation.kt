/*
 * Appends up to four more templates built from the next unused styles and publishes the longer
 * list while loading is shown. It then starts the replacement job on just the new ones.
 * LoadMoreTemplatesContinuation runs it as a raw suspend block.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.min

internal suspend fun BackgroundGenerationViewModel.loadMoreTemplates() {
    val size = styleList.value.size;
    val currentTemplateSize = getTemplates().orEmpty().size
    // With 10 styles and 8 published, total is min(4, 2) = 2 and styles 8 and 9 are taken; zero or
    // less returns early.
    val total = min(4, size - currentTemplateSize)
    if (total <= 0) return
    val templates = styleList.value.subList(currentTemplateSize, currentTemplateSize + total)
    showLoading(false)
    val tmp = getTemplates().orEmpty().toMutableList();
    val newTemplates = buildTemplates(templates)
    tmp.addAll(newTemplates)
    updateCategories(tmp)
    hideLoading()
    restartTemplateJob(newTemplates)
}

/**
 * loadMoreTemplates as the suspend block that the "generate more" click launches in the view
 * model's scope: (scope, continuation) -> result, as CoroutineBuilders.launch takes it.
 */
class LoadMoreTemplatesContinuation(
    private val viewModel: BackgroundGenerationViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    /**
     * Ignores scope; returns COROUTINE_SUSPENDED when the block suspends, otherwise its result.
     */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { viewModel.loadMoreTemplates() }.startCoroutineUninterceptedOrReturn(continuation)
}
