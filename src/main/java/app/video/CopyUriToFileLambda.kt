/*
 * Builds a coroutine block that copies the content behind a Uri into a new video cache file. It
 * disables the watermark first and calls reportError at the end on every path, then yields the
 * file, or null if any exception occurs.
 */
package app.video

import android.net.Uri
import files.FileUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

internal fun copyUriToFileBlock(viewModel: VideoEditorViewModel, uri: Uri): suspend CoroutineScope.() -> File? = {
    viewModel.setWatermarkEnabled(false)
    val context = viewModel.context
    var file: File? = null
    try {
        val outputFile = FileUtils.createVideoCacheFile(context)
        val inputStream = context.contentResolver.openInputStream(uri)
        // If the resolver gives no stream, the new cache file is still returned, unfilled.
        if (inputStream != null) {
            inputStream.use { FileOutputStream(outputFile).use { outputStream ->
                inputStream.copyTo(outputStream)
                outputStream.flush()
                outputStream.close()
            } }
            inputStream.close()
        }
        file = outputFile
    } catch (e: Exception) {
        // Any failure leaves the result as null.
    }
    viewModel.reportError()
    file
}
