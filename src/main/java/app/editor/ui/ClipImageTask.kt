/*
 * Keeps weak references to an image view and a seek bar along with one image's place in a
 * sequence, and logs those numbers when created. Its main job is turning seek bar progress into
 * that image's slice of the whole range, and it also serves as a coroutine scope on the main
 * dispatcher.
 */
package app.editor.ui

import android.widget.ImageView
import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import logging.ErrorLogger
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class ClipImageTask(
    imageView: ImageView,
    seekbar: SeekBar,
    val imageId: Int,
    val previousFrames: Int,
    val numberOfImages: Int,
    val beforeAfterImageSlider: BeforeAfterImageSlider,
) : CoroutineScope {

    init {
        val message = "Preparing clip image task for image with $imageId $previousFrames $numberOfImages"
        val logger = ErrorLogger.instance
        logger.tag("LogService")
        logger.log(message)
    }

    /**
     * Weak references let the views be garbage collected, after which get() returns null.
     */
    val imageViewReference = WeakReference(imageView)
    val seekBarReference = WeakReference(seekbar)

    // Maps the seek bar progress into this image's share of the overall range
    fun computeProgress(progress: Int): Int {
        val seekbar = seekBarReference.get()
        // If the seek bar has been collected, max falls back to 10000.
        val max = seekbar?.max ?: 10000
        val effectiveImageId = if(imageId < 0) 0 else imageId
        // Example with max 10000, numberOfImages 4, imageId 1 and previousFrames 1: the base is
        // 2*10000/4 = 5000 and the slice ends at 3*10000/4 = 7500, so progress 0 gives 7500 and
        // progress 10000 gives 5000, meaning progress runs inverted; numberOfImages must be
        // nonzero.
        val baseProgress = (((numberOfImages - effectiveImageId) - previousFrames) * max / numberOfImages)
            .coerceAtLeast(0)

        val currentProgress =
            (((max - progress).toFloat() / max) * ((numberOfImages - effectiveImageId) * max / numberOfImages - baseProgress)).toInt()
        return baseProgress + currentProgress
    }

    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()
}
