package callbacks

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** An image-request target that resumes the waiting coroutine with the loaded bitmap, or null when loading fails. */
class ContinuationCallback(private val continuation: CancellableContinuation<Bitmap?>) : Target {

    override fun onSuccess(result: Drawable) {
        if (continuation.isActive) {
            continuation.resume((result as? BitmapDrawable)?.bitmap ?: result.toBitmap())
        }
    }

    override fun onError(error: Drawable?) {
        if (continuation.isActive) continuation.resume(null)
    }
}
