/*
 * Loads the demo bitmap and then the result bitmap for one index, each on the IO dispatcher. It
 * then writes both into the view model's state in a single update. Either image may be null if its
 * asset could not be opened.
 */
package app.remove.eraseresult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadImagesCoroutine(
    private val viewModel: VelvaVelViewModelHolder,
    private val index: Int
) {

    suspend fun load() {

        val beforeBitmap = withContext(Dispatchers.IO) {
            LoadDemoBitmapCoroutine(viewModel.settings2,index).load()
        }
        val afterBitmap = withContext(Dispatchers.IO) {
            LoadResultBitmapCoroutine(viewModel.settings2,index).load()
        }

        // Thread-safe state update
        viewModel.state.update { currentState ->
            currentState.copy(
                beforeImage = beforeBitmap,
                afterImage = afterBitmap
            )
        }
    }
}
