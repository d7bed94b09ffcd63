/*
 * Sets up the progress bar and the "generate more" state for one category's templates, then nudges
 * the bar forward while images are still missing.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.view.View
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.template.Template

suspend fun showGenerationProgress(items: List<Template>, activity: BackgroundGenerationActivity) {
    val total = items.size
    // Null paths are passed to the check as they are, and only items that pass it count as
    // generated.
    val generatedCount = items
        .map { it.background?.image?.path }
        .filter { android.support.v4.media.session.b_2.E(it) }
        .size
    val viewModel = activity.viewModel
    // A null current template list counts as empty, so remaining is then the full template count.
    val remaining = viewModel.templatesState.value.size - (viewModel.currentTemplates() ?: emptyList()).size
    activity.binding.progressBar.max = total * 100
    // Each item owns 100 units: 4 items with 1 generated give max 400 and progress 100; with 0
    // generated, progress is 1, so the bar is not empty.
    activity.binding.progressBar.progress = maxOf(1, generatedCount * 100)
    activity.binding.tvProgress.text = "$generatedCount/$total"
    activity.binding.layoutProgress.visibility = if (generatedCount != total) View.VISIBLE else View.GONE
    activity.controller.numGenMore = remaining
    // "Generate more" shows only when every item is generated and templates remain.
    activity.controller.showGenMore = generatedCount == total && remaining != 0
    if (generatedCount == total) return
    // Advance the bar slowly while the remaining images are still being generated
    for (step in 0 until 99) {
        delay(50L)
        activity.binding.progressBar.progress = activity.binding.progressBar.progress + 1
    }
}
