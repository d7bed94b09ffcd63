/*
 * Emits into the flow a file Uri pointing at the view model's temp image path, for collectors to
 * open.
 */
package app.ai.skin

import android.net.Uri
import app.remove.viewmodel.EditorViewModel
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Uri>.emitCacheFileUri(viewModel: EditorViewModel) {
    this.emit(
        Uri.fromFile(
            File(
                viewModel.bitmapUtils.getTempImagePath()
            )
        )
    )
}
