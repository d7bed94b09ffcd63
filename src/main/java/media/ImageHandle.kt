package media

import android.content.Context
import android.graphics.Bitmap

/**
 * The editor's on-device text detection handle, prepared once by TextDetectionTask
 * (EditorViewModel.loadedImage; TextDetectionCheckCoroutine waits for it).
 */
class ImageHandle(val context: Context) {
    /**
     * Whether [bitmap] may hold text at [accuracy]. No on-device detector ships with the build, so
     * every image may: the server scan decides (as the editor's containsText does).
     */
    @Suppress("UNUSED_PARAMETER")
    fun detectText(bitmap: Bitmap, accuracy: Float): Boolean = true
}
