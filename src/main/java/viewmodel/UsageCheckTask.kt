package viewmodel

import app.async.AppUtils
import app.editor.background.EditorViewModel
import app.image.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Checks today's save count of the counted service against its daily limit and marks the
 * editor state limited when it is reached. A paying user is never limited.
 */
class UsageCheckTask(
    private val viewModel: EditorViewModel,
    private val counterName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val limit = AppConfig.getDailyLimitUsageConfig().getCounter(counterName)
        val used = viewModel.saveCounter?.getCounter(counterName) ?: 0
        val limited = !AppUtils.ensureSynced() && limit != null && used >= limit
        viewModel.editorStateFlow.update { it.copy(isLimited = limited) }
    }
}
