/*
 * Resets the template list by deleting each published template's cached thumbnail file, rebuilding
 * templates from the first four styles, publishing them and restarting the replacement job.
 * Loading is shown throughout. ClearTemplateCacheContinuation runs this as a raw suspend block.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import cache.ThumbnailCache
import kotlinx.coroutines.delay

internal suspend fun BackgroundGenerationViewModel.clearTemplateCache() {
    showLoading(false)
    val templates = getTemplates()
    if (templates != null) {
        templates.forEach { template ->
            try {
                ThumbnailCache.getFile(template.cacheThumbnailName)
                    .let { it.delete() }
            } catch (e: Exception) {
                kx.c_2.a.f(e)
            }
        }
        delay(500)
    }
    val items = buildTemplates(styleList.value.take(4))
    updateCategories(items)
    hideLoading()
    // Runs after updateCategories, since the job swaps results into the published list by id.
    restartTemplateJob(items)
}

/**
 * clearTemplateCache as the suspend block that GenerationStartLambda launches in the view model's
 * scope: (scope, continuation) -> result, as CoroutineBuilders.launch takes it.
 */
class ClearTemplateCacheContinuation(
    private val viewModel: BackgroundGenerationViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { viewModel.clearTemplateCache() }.startCoroutineUninterceptedOrReturn(continuation)
}
