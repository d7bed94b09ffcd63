/*
 * Hosts the editor's zoomable canvas, which stacks a GPU-filtered image, a graphic view of text
 * stickers, an original-image view, a mask view, a shimmer overlay and a blink animation, all
 * reached by position through one binding. Callers feed images in through setImage,
 * setPreviewImage and setOriginalImage. setPreviewImage also records imageSize and reshapes the
 * sticker container to the image's aspect ratio, and exportBitmap needs both to redraw the
 * stickers at full image resolution. Each image load resizes and restarts the shimmer. Zoom can be
 * turned off so children get touches, and a static helper gives haptic feedback with a vibrator
 * fallback.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import bc.ResultUtils
import com.airbnb.lottie.LottieAnimationView
import viewbinding.ViewFinder
import app.editor.sticker.TextStickerView as TextGraphicView
import mt.AdjustMenuBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ShimmerLoadingView
import jp.co.cyberagent.android.gpuimage.GPUImageView as SnapGPUImageView
import ixvelio.app.remove.customview.SnapZoomLayout
import tb.ChildViewsBinding
import util.DimensionUtils
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as Adjustment
import kotlin.Pair as BitmapResult

class EditorCanvasView : SnapZoomLayout {
    /**
     * Set by setOriginalImage; setPreviewImage hides the original view when the preview URI
     * differs from this one.
     */
    var originalImageUri: Uri? = null
    /**
     * Width then height in pixels. Only setPreviewImage writes it, and only when the URI's
     * dimensions can be read; while it is null, exportBitmap returns null.
     */
    var imageSize: BitmapResult<Int, Int>? = null
    /**
     * Holds children by position: first the blink animation, second the GPU image view, third the
     * graphic view, fourth the original image, fifth the mask, sixth the shimmer binding.
     */
    val binding: ChildViewsBinding
    /**
     * Same view as the shimmer held inside the binding; its type is nullable, so each use checks
     * it first.
     */
    val shimmerLoadingView: ShimmerLoadingView?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.editor_canvas_view, this)
        val blinkAnimationView = ViewFinder.findChildViewById(R.id.blink_animation, this) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.blink_animation))
        val editorCanvas = ViewFinder.findChildViewById(R.id.editor_canvas, this) as SnapGPUImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.editor_canvas))
        val graphicView = ViewFinder.findChildViewById(R.id.graphic_view, this) as EditorGraphicView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.graphic_view))
        val imOrigin = ViewFinder.findChildViewById(R.id.im_origin, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.im_origin))
        val mask = ViewFinder.findChildViewById(R.id.mask, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.mask))
        val shimmerLoading = ViewFinder.findChildViewById(R.id.shimmer_loading, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.shimmer_loading))
        // The shimmer view is looked up inside the shimmer_loading container, not directly in this
        // view.
        val shimmerView = ViewFinder.findChildViewById(R.id.shimmer_view, shimmerLoading) as ShimmerLoadingView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + shimmerLoading.resources.getResourceName(R.id.shimmer_view)
            )
        val shimmerLoadingBinding = AdjustMenuBinding(1, shimmerLoading as FrameLayout, shimmerView)
        binding = ChildViewsBinding(this, blinkAnimationView, editorCanvas, graphicView, imOrigin, mask, shimmerLoadingBinding)
        shimmerLoadingView = shimmerView
        val blinkAnimation = getBlinkAnimation()
        val listener = androidx.appcompat.widget.c_2(this, 10)
        blinkAnimation.addAnimatorListener(listener)
    }

    /**
     * On API 31 and later the vibrator is VibratorManager's default; before that it comes from
     * VIBRATOR_SERVICE. The safe casts yield null when the service is absent.
     */
    private val vibrator: Vibrator?
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vibratorManager?.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
        }

    fun getBlinkAnimation(): LottieAnimationView = binding.first as LottieAnimationView

    fun getSelectedText(): result.BitmapResult? {
        return (binding.third as EditorGraphicView).getSelectedText()
    }

    fun setGpuImageFilter(filter: Adjustment?) {
        (binding.second as SnapGPUImageView).setFilter(filter)
    }

    fun setGraphicListener(listener: EditorGraphicListener) {
        (binding.third as EditorGraphicView).listener = listener
    }

    /**
     * Sizes the shimmer to the bitmap's pixel dimensions and restarts it, but leaves imageSize
     * untouched, so export still depends on an earlier setPreviewImage.
     */
    fun setImage(bitmap: Bitmap) {
        (binding.second as SnapGPUImageView).setImage(bitmap)
        if (shimmerLoadingView != null) {
            shimmerLoadingView.imageWidth = bitmap.width
            shimmerLoadingView.imageHeight = bitmap.height
            shimmerLoadingView.updateSize()
            shimmerLoadingView.startAnimation()
        }
    }

    /**
     * Setting a mask always hides the original image view; a null mask clears the displayed image.
     */
    fun setMaskBitmap(mask: Bitmap?) {
        (binding.fifth as ImageView).setImageBitmap(mask)
        setOriginalImageVisible(false)
    }

    fun setMaskVisible(isVisible: Boolean) {
        (binding.fifth as ImageView).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Coil loads the image asynchronously after enqueue returns, while the shimmer is sized right
     * away from the URI's dimensions.
     */
    fun setOriginalImage(uri: Uri) {
        originalImageUri = uri
        val imOrigin = binding.fourth as ImageView
        val imageLoader = coil.Coil.imageLoader(imOrigin.context)
        val request = coil.request.ImageRequest.Builder(imOrigin.context)
        request.data(uri)
        request.target(imOrigin)
        imageLoader.enqueue(request.build())
        updateShimmerSize(uri)
    }

    fun setOriginalImageVisible(isVisible: Boolean) {
        (binding.fourth as ImageView).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Produces a transparent bitmap the size of imageSize that holds only the TextGraphicView
     * children of the graphic container; the filtered photo itself is not drawn.
     */
    fun exportBitmap(): Bitmap? {
        val drawingImageSize = imageSize ?: return null

        val graphicView = binding.third as EditorGraphicView
        val exportedBitmap =
            Bitmap.createBitmap(
                (drawingImageSize.first as Number).toInt(),
                (drawingImageSize.second as Number).toInt(),
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(exportedBitmap)

        val textParams =
            (graphicView.graphicContainer.children.toList() as Iterable<*>)
                .filterIsInstance<TextGraphicView>()
        textParams.forEach { textParam ->
            textParam.getBitmap()?.let { bitmap ->
                val centerX = canvas.width / 2f
                val centerY = canvas.height / 2f
                val matrix = Matrix()
                // Starts by centering the sticker bitmap on the canvas. width / 2 is integer
                // division, so a 101-px-wide bitmap is offset by 50.
                matrix.postTranslate(
                    centerX - bitmap.width / 2,
                    centerY - bitmap.height / 2
                )
                // Next, the sticker's own initial scale is applied about the canvas center.
                matrix.postScale(
                    textParam.initialBitmapScale,
                    textParam.initialBitmapScale,
                    centerX,
                    centerY
                )
                // Ratio of export pixels to on-screen container pixels: a 3000-px-wide image over
                // a 1000-px-wide container gives 3.
                val drawingToExportScaleX = canvas.width.toFloat() / graphicView.graphicContainer.width
                // The sticker view's rotation is replayed about the center, followed by its scale
                // multiplied by the export ratio.
                matrix.postRotate(textParam.rotation, centerX, centerY)
                matrix.postScale(
                    textParam.scaleX * drawingToExportScaleX,
                    textParam.scaleX * drawingToExportScaleX,
                    centerX,
                    centerY
                )
                // On-screen offsets are converted to export pixels with the same ratio:
                // translationX 50 at ratio 3 moves the sticker 150 px.
                matrix.postTranslate(
                    textParam.translationX * drawingToExportScaleX,
                    textParam.translationY * drawingToExportScaleX
                )
                val paint = Paint()
                canvas.drawBitmap(bitmap, matrix, paint)
            }
        }
        return exportedBitmap
    }

    /**
     * Disabling first animates the zoom back to 1.0 so content isn't left magnified. It then hands
     * touches to clickable children and turns off zoom, fling and scrolling.
     */
    fun setZoomInteractionEnabled(enabled: Boolean) {
        try {
            if (enabled) {
                setHasClickableChildren(false)
                setZoomEnabled(true)
                setFlingEnabled(true)
                setScrollEnabled(true)
                setOneFingerScrollEnabled(true)
            } else {
                val zoomController = this.engine
                zoomController.zoomTo(1.0f, true)
                setHasClickableChildren(true)
                setZoomEnabled(false)
                setFlingEnabled(false)
                setScrollEnabled(false)
                setOneFingerScrollEnabled(false)
            }
        } catch (t: Throwable) {
            // Any Throwable is caught here, so a failure partway leaves the earlier settings
            // applied and nothing reaches the caller.
            Result.failure<Unit>(t)
        }
    }

    /**
     * Loads the preview into the GPU view and keeps the original image visible only when the
     * preview URI matches originalImageUri.
     */
    fun setPreviewImage(uri: Uri) {
        (binding.second as SnapGPUImageView).setImage(uri)
        if (originalImageUri != uri) {
            (binding.fourth as ImageView).visibility = View.GONE
        }
        val newImageSize = DimensionUtils.loadBitmapResult(context, uri)
        // If the dimensions can't be read, imageSize and the container shape keep their previous
        // values.
        if (newImageSize != null) {
            // Width over height, e.g. 4000×3000 gives 1.333. This ratio is used to fit the graphic
            // container within this view's current width and height.
            val newCanvasRatio =
                (newImageSize.first as Number).toInt().toFloat() / (newImageSize.second as Number).toInt()
            val graphicView = binding.third as EditorGraphicView
            DimensionUtils.resizeToRatio(
                graphicView.graphicContainer,
                newCanvasRatio,
                width,
                height,
                0f
            )
            imageSize = newImageSize
        }
        updateShimmerSize(uri)
    }

    /**
     * Returns silently when the URI's dimensions can't be read, leaving the shimmer as it was.
     */
    fun updateShimmerSize(uri: Uri) {
        val imageSize = DimensionUtils.loadBitmapResult(context, uri) ?: return
        if (shimmerLoadingView != null) {
            shimmerLoadingView.imageWidth = (imageSize.first as Number).toInt()
            shimmerLoadingView.imageHeight = (imageSize.second as Number).toInt()
            shimmerLoadingView.updateSize()
            shimmerLoadingView.startAnimation()
        }
    }

    companion object {
        /**
         * Tries the view's long-press haptic while ignoring the view's own haptic setting. Only if
         * that returns false does it fall back to a 100 ms vibration, through VibrationEffect on
         * API 26 and later and the legacy call before that. Exceptions are swallowed.
         */
        @JvmStatic
        fun vibrateFeedback(view: EditorCanvasView) {
            try {
                val success = view.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                )
                if (!success) {
                    val vibrator = view.vibrator
                    if (vibrator != null && vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(android.os.VibrationEffect.createOneShot(100, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            vibrator.vibrate(100)
                        }
                    }
                }
            } catch (_: Exception) {}
        }
    }
}
