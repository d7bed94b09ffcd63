package app.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Watches whether the view model's task is uploaded and still processing; every change refreshes
 * the status polling (see [TaskRefreshCollector]).
 */
class CollectStatusCoroutine(private val viewModel: EnhanceVideoViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.taskFlow
            .map { it.isVideoUploaded && it.isProcessing }
            .distinctUntilChanged()
            .collect(TaskRefreshCollector(viewModel))
    }
}
