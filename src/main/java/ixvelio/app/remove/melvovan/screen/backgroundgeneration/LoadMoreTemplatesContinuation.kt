package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlin.math.min

internal suspend fun BackgroundGenerationViewModel.loadMoreTemplates() {
    val size = styleList.value.size;
    val currentTemplateSize = getTemplates().orEmpty().size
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
