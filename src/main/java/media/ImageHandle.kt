package media

import android.content.Context

/**
 * The editor's on-device text detection handle, prepared once by TextDetectionTask
 * (EditorViewModel.loadedImage; TextDetectionCheckCoroutine waits for it).
 */
class ImageHandle(val context: Context)
