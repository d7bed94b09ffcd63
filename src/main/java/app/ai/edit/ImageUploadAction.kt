/*
 * Runs ProcessImageTask on the IO dispatcher with the image file and the owner's enhancer. A
 * success returns its scan data, and an error rethrows its exception to the caller.
 */
package app.ai.edit

import app.image.ProcessImageTask
import app.scan.ScanResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import java.io.File

class ImageUploadAction(
    private val owner: ProcessBitmapWorker,
    private val imageFile: File
) {

    suspend fun perform(): ScanResult {
        return when (val result = withContext(Dispatchers.IO) {
            ProcessImageTask(imageFile, owner.enhancer)
        }) {
            is CustomResult.Success -> {
                result.data
            }

            is CustomResult.Error -> throw result.exception
        }
    }
}
