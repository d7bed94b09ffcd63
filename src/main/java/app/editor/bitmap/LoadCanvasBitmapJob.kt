/*
 * Shows the background image of an image-backed photo state in the canvas view. It decodes a
 * resized copy sized to the canvas.
 */
package app.editor.bitmap

import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import app.collage.ImageBackground
import app.collage.LoadState
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView
import util.DimensionUtils

class LoadCanvasBitmapJob(
    private val photoState: LoadState,
    private val canvasView: MineBexCanvasView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The state must be an ImageBackground, or the cast throws ClassCastException.
        val bgState = photoState as ImageBackground
        // The resize path depends on the canvas view's current width and height, which are 0
        // before layout.
        val uri = Uri.parse(bgState.image.getResizePath(canvasView.width, canvasView.height))
        val bitmap = DimensionUtils.decodeUriSuspend(canvasView.context, uri)
        canvasView.backgroundView.setImageBitmap(bitmap)
    }
}
