/*
 * Runs melvoVanCheck on the source bitmap on the r0.c context, and if it returns false, removes
 * the background into the result bitmap there and shows the result; both paths then call
 * onProcessingFinished and recycle the source bitmap.
 */
package app.removebg.ui

import android.graphics.Bitmap
import app.melvovan.home.melvoVanCheck
import gq.r0
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun BitmapRemoveTask(
    fragment: RemoveBackgroundMainEditorFragment,
    sourceBitmap: Bitmap,
    resultBitmap: Bitmap,
) {

    val controller = fragment.cxController.value
    val skipAi = withContext(r0.c) {
        melvoVanCheck(
            controller,
            sourceBitmap
        )
    }

    if (skipAi) {
        fragment.onProcessingFinished()
        // The source bitmap is recycled on this path too, so callers must not reuse it after this
        // returns.
        sourceBitmap.recycle()
        return
    }

    val viewModel = fragment.removeBgViewModel()
    val result = withContext(r0.c) {
        removeBackground(viewModel, resultBitmap)
    }

    fragment.showResult(result)
    fragment.onProcessingFinished()
    sourceBitmap.recycle()
}
