/*
 * Loads the image at uri, waits for the callback, then stores the bitmap and its size on the host.
 * It fits the image to the view, then either reapplies the current filter input or shows the raw
 * bitmap.
 */
package app.editor.bitmap

import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LoadBitmapJob(
    private val host: CollageFrameView,
    private val uri: Uri,
) {
    suspend fun run() {
        val context = host.context
        // The requested size is a square of the screen width, for example 1080x1080 on a
        // 1080px-wide screen.
        val width = context.resources.displayMetrics.widthPixels
        // One continuation serves both success and failure, so this suspends until
        // CoilBitmapTarget resumes it.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
            val callbackTarget = CoilBitmapTarget(
                fallbackContinuation = cont,
                bitmapContinuation = cont,
                mode = 0,
            )
            val builder = l9.i_2(context)
            builder.c = uri
            builder.t = m9.e_2(dq.p_2.b(width, width))
            builder.f()
            builder.d = callbackTarget
            builder.f()
            val request = builder.a()
            a9.a_2.a(context).b(request)
        }
        // A failed load gives null, which leaves the host's bitmap, size and image untouched.
        if (bitmap != null) {
            host.baseBitmap = Pair(uri, bitmap)
            host.imageSize = Size(bitmap.width, bitmap.height)
            val size = host.viewSize
            // Fitting waits until the view size is known.
            if (size != null) {
                host.fitImage(size.width, size.height, true)
            }
            val input = host.filterInput
            if (input != null) {
                CollageFrameView.updateFilter(host, input)
            } else {
                CollageFrameView.getImageViewOf(host).setBitmap(bitmap)
            }
        }
    }
}
