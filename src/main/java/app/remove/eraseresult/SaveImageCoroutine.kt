/*
 * Saves the state's current after image to the gallery under the app_name string. runCatching
 * turns any thrown exception into a failed Result.
 */
package app.remove.eraseresult

import com.karumi.dexter.R
import kotlinx.coroutines.CoroutineScope

class SaveImageCoroutine(
    private val viewModel: VelvaVelViewModelHolder
) {

    suspend fun save(scope: CoroutineScope): Result<Any?> {
        return runCatching {
            val afterImage = viewModel.state.value.afterImage
            // When afterImage is null, nothing is saved and the Result holds null.
            afterImage?.let {
                val name = viewModel.context.getString(R.string.app_name)
                viewModel.bitmapUtils.saveImageToGallery(
                    it,
                    name
                )
            }
        }
    }
}
