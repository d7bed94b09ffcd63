/*
 * Observes all stored tasks, with the database flow running on the IO dispatcher, and feeds each
 * list into a kind 0 ViewStateSink for the view model.
 */
package app.remove.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class ViewStateObserver(private val viewModel: EnhanceVideoViewModel) {
    suspend fun run() {
        viewModel.videoRepository.dao.observeAllTasks().flowOn(Dispatchers.IO)
            .collect(ViewStateSink(viewModel, 0))
    }
}
