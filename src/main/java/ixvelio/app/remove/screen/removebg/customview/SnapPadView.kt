/*
 * Stacks two full-size children, a centre-cropped background image with the object layer above it,
 * and turns touches on the pad into a pan and pinch-zoom of the background alone. onTouchEvent
 * passes every event to the scale detector first and pans only with one finger while no pinch
 * runs. Both paths end in notifyBackgroundTransform, which builds the matrix from the background
 * view's scale, rotation and translation and hands it to the listener set by
 * setBackgroundTransformListener.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.remove.customview.layer.SnapLayerImageView

/**
 * The remove-background editor's pad, written from EditBackgroundFragment's use: a background
 * layer the user moves and scales by touch, under the cut-out object ([objectLayerView]).
 * The background's transform is reported as a matrix (scale and turn about the view's origin, then
 * the move as a fraction of the view's width and height).
 */
class SnapPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val backgroundView: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    val objectLayerView: SnapLayerImageView = SnapLayerImageView(context, null)

    private var backgroundTransformListener: ((Matrix) -> Unit)? = null
    /**
     * The last touch position of the one-finger pan, reset on down and on pointer-up so that a
     * move delta never spans a jump between fingers.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The pinch factor multiplies the current scale, which is then clamped to 0.2 to 5: 4
            // × 1.5 = 6 becomes 5. scaleX drives both axes, so the zoom stays uniform.
            val scale = (backgroundView.scaleX * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            backgroundView.scaleX = scale
            backgroundView.scaleY = scale
            notifyBackgroundTransform()
            return true
        }
    })

    init {
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added second, the object layer draws over the background.
        addView(objectLayerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows [bitmap] as the object layer's image. */
    fun setImage(bitmap: Bitmap) {
        objectLayerView.imageView.setImageBitmap(bitmap)
    }

    fun setBackgroundTransformListener(listener: (Matrix) -> Unit) {
        backgroundTransformListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Panning waits while a pinch is in progress or more than one finger is down, so a
            // zoom does not also drag the background.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                backgroundView.translationX += event.x - lastX
                backgroundView.translationY += event.y - lastY
                lastX = event.x
                lastY = event.y
                notifyBackgroundTransform()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // If the lifted pointer is index 0, the finger that stays is index 1, otherwise
                // index 0. The pan resumes from that finger's position, so the next move does not
                // jump.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        // Returning true claims the gesture, so the later move and up events also come here.
        return true
    }

    private fun notifyBackgroundTransform() {
        val listener = backgroundTransformListener ?: return
        // Skips until the view is laid out, because the translation is divided by width and
        // height.
        if (width == 0 || height == 0) return
        val matrix = Matrix().apply {
            setScale(backgroundView.scaleX, backgroundView.scaleY)
            postRotate(backgroundView.rotation)
            // The move is sent as a fraction of the pad's size: a 100px move in a 400px-wide pad
            // gives 0.25.
            postTranslate(backgroundView.translationX / width, backgroundView.translationY / height)
        }
        listener(matrix)
    }

    companion object {
        private const val MIN_SCALE = 0.2f
        private const val MAX_SCALE = 5f
    }
}
