package app.remove.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class ViewStateObserver(private val viewModel: EnhanceVideoViewModel) {
    suspend fun run() {
        viewModel.repository2.taskDao.observeTasks().flowOn(Dispatchers.IO)
            .collect(ViewStateSink(viewModel, 0))
    }
}
