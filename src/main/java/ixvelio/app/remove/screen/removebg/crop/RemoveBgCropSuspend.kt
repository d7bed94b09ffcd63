/*
 * Crops a result image and its companion image to one rectangle, then stores both crops and their
 * saved paths in state. Fetching, cropping and saving each run the two images concurrently.
 * Missing inputs or a failed crop go to retryAfter with 1400.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import app.ui.popup.ProgressLoading
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.updateAndGet

suspend fun CropViewModel.removeBgCropSuspend(ratio: Rect?): Unit = coroutineScope {
    val res = async { FetchResultImageCoroutine() }
    val mask = async { FetchOriginalImageCoroutine() }
    val result = res.await()
    val originalBitmap = mask.await()
    when {
        // A null image or rect skips cropping entirely, so no progress indicator is shown on this
        // path.
        result == null || originalBitmap == null || ratio == null -> retryAfter(
            1400,
            CropBitmap(ratio)
        )
        else -> {
            state.updateAndGet { it.copy(progressLoading = ProgressLoading(0)) }
            // Clamp the crop rect to the bounds of the source bitmap.
            ratio.set(
                max(ratio.left, 0),
                max(ratio.top, 0),
                min(result.width, ratio.right),
                min(result.height, ratio.bottom)
            )
            // set mutates the caller's Rect in place. For example, (-10, 5, 1200, 800) on a
            // 1000x700 result becomes (0, 5, 1000, 700). The mask is cut with that same clamped
            // rect, which is also stored as cropRect.
            val bitmap = async { CropBitmapTask(result, ratio) }
            val maskBitmap = async { CropBitmapJob(originalBitmap, ratio) }
            val cbt = bitmap.await()
            val cmbt = maskBitmap.await()
            when {
                cbt == null || cmbt == null -> retryAfter(1400, CropBitmap(ratio))
                else -> {
                    val croppedBitmapPath =
                        async { SaveEditBitmapCoroutine(cbt) }
                    val croppedMaskBitmapPath =
                        async { SaveMaskBitmapCoroutine(cmbt) }
                    // The inline update awaits both save jobs, so state changes only once both
                    // paths exist.
                    state.updateAndGet {
                        it.copy(
                            croppedBitmap = cbt,             croppedMaskBitmap = cmbt,
                            cropRect = ratio,
                            croppedBitmapPath = croppedBitmapPath.await(),
                            croppedMaskBitmapPath = croppedMaskBitmapPath.await()
                        )
                    }
                }
            }
            // This also runs after a failed crop. Because sameAs compares pixels, a source whose
            // crop is pixel-identical is not recycled.
            if (!result.sameAs(cbt)) result.recycle()
            if (!originalBitmap.sameAs(cmbt)) originalBitmap.recycle()
            state.updateAndGet { it.copy(progressLoading = null) }
        }
    }
}
