package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import cache.ThumbnailCache
import kotlinx.coroutines.delay

internal suspend fun BackgroundGenerationViewModel.clearTemplateCache() {
    showLoading(false)
    val templates = getTemplates()
    if (templates != null) {
        templates.forEach { template ->
            try {
                ThumbnailCache.getFile(template.cacheThumbnailName)
                    .let { kn.h_2.B(it) }
            } catch (e: Exception) {
                kx.c_2.a.f(e)
            }
        }
        delay(500)
    }
    val items = buildTemplates(styleList.value.take(4))
    updateCategories(items)
    hideLoading()
    restartTemplateJob(items)
}
