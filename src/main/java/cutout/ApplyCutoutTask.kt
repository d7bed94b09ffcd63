package cutout

import android.graphics.Bitmap
import app.editor.ui2.EditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Applies a cut-out made elsewhere to the cut-out editor (ActionCallbackMerged kind 23): its alpha
 * becomes the editor's mask (the editor keeps the pixels where the mask is opaque, BitmapProcessor.applyMask).
 * [completion] is the shrunk coroutine's continuation slot; the callers pass null.
 */
class ApplyCutoutTask(
    private val viewModel: EditorViewModel,
    private val cutout: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mask = cutout.copy(Bitmap.Config.ARGB_8888, false)
        viewModel.editorState.update { it.copy(maskBitmap = mask) }
    }
}
