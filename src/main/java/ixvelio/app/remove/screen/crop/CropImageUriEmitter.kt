/*
 * Emits one file Uri per call, pointing at the temporary image path from BitmapUtils, so
 * collectors get the same location every time.
 */
package ixvelio.app.remove.screen.crop

import android.net.Uri
import app.image.BitmapUtils
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class CropImageUriEmitter(private val viewModel: CropViewModel) {

    suspend fun emit(collector: FlowCollector<Uri>) {
        collector.emit(Uri.fromFile(File(BitmapUtils.getTempImagePath())))
    }
}
