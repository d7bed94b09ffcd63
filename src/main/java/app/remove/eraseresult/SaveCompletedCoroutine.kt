/*
 * Saves the current after image on the IO dispatcher. It sets showSavedMessage only when the
 * returned Result succeeds.
 */
package app.remove.eraseresult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SaveCompletedCoroutine(
    private val viewModel: VelvaVelViewModelHolder
) {

    suspend fun complete() {
        // Save the image
        val result = withContext(Dispatchers.IO) {
            SaveImageCoroutine(viewModel).save(this)
        }
        // Show success message
        if (result.isSuccess) {
            viewModel.state.update {
                it.copy(showSavedMessage = true)
            }
        }

    }
}
