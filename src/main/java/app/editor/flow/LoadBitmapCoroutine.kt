/*
 * Builds a bitmap from the prompt on the IO dispatcher via KeyedSuspendLambda, then passes the
 * result, which may be null, to the view model's applyBitmap.
 */
package app.editor.flow

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapCoroutine(
    val viewModel: RemoveObjectViewModel,
    val prompt: String
) {
    suspend fun run() {
        val bmp = withContext(Dispatchers.IO) {
            KeyedSuspendLambda(
                prompt,
                viewModel
            ).run()
        }
        viewModel.applyBitmap(bmp as Bitmap?)
    }
}
