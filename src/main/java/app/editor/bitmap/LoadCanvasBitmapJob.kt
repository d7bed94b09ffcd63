package app.editor.bitmap

import android.net.Uri
import app.collage.ImageBackground
import app.collage.LoadState
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView
import util.DimensionUtils

class LoadCanvasBitmapJob(
    private val photoState: LoadState,
    private val canvasView: MineBexCanvasView,
) {
    suspend fun run() {
        val bgState = photoState as ImageBackground
        val uri = Uri.parse(bgState.image.getResizePath(canvasView.width, canvasView.height))
        val bitmap = DimensionUtils.decodeUriSuspend(canvasView.context, uri)
        canvasView.imageView.setImageBitmap(bitmap)
    }
}
