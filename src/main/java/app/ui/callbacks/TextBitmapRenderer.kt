package app.ui.callbacks

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.support.v4.media.session.b_2
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorInt
import prefs.AdContext
import jp.co.cyberagent.android.gpuimage.GPUImage
import app.image.AppConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import textstyle.applyTextItem
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * Renders [TextItem] to Bitmap, includes support for rendering text with outlines.
 */
object TextBitmapRenderer {
    /**
     * Built on first access to the lazy value, not when the object loads.
     */
    val cacheFactory = lazy { GPUImage(AdContext.application) }

    /**
     * Output grows by 2*blurRadius per side pair and is drawn at offset blurRadius, so the blur is
     * not clipped. For example, 100x40 with radius 5 gives 110x50. BlurMaskFilter needs a positive
     * radius, so zero skips blur. An ALPHA_8 input is drawn in the paint colour.
     */
    @JvmStatic
    fun Bitmap.applyBlurWithColor(blurRadius: Int, @ColorInt color: Int): Bitmap {
        // Apply blur radius
        val padding = blurRadius * 2
        val width = this.width + padding
        val height = this.height + padding
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            if (blurRadius > 0) {
                maskFilter = BlurMaskFilter(blurRadius.toFloat(), BlurMaskFilter.Blur.NORMAL)
            }
            this.color = color
            isFilterBitmap = true
        }

        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val newCanvas = Canvas(newBitmap)
        newCanvas.drawBitmap(
            this,
            blurRadius.toFloat(),
            blurRadius.toFloat(),
            paint
        )
        return newBitmap
    }

    /**
     * Converts a Bitmap to an ALPHA_8 mask of its visible area.
     *
     * Note: This function returns a new Bitmap and does not modify the input Bitmap.
     */
    @SuppressLint("Recycle")
    @JvmStatic
    fun Bitmap.toAlphaMask(): Bitmap {
        // The first draw copies the alpha; the second, with SRC_IN, draws only where the first
        // left coverage.
        val dest = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(dest)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            /* This is a kind of "rough" process that returns a bitmap similar to a boolean mask,
              extract the valid area from the input image. */
            canvas.drawBitmap(this@toAlphaMask, 0f, 0f, this)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(this@toAlphaMask, 0f, 0f, this)
        }
        return dest
    }

    /**
     * Note: This function returns a new Bitmap and does not modify the input Bitmap.
     */
    fun tintWithColor(bitmap: Bitmap, colorHex: String): Bitmap {
        // When b_2.D rejects colorHex, the same input instance is returned, not a copy.
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse.
        if (!b_2.D(colorHex)) return bitmap

        val colorFilterPaint = Paint().apply {
            colorFilter =
                // SRC_IN keeping only alpha
                PorterDuffColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN)
        }

        val bm = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply {
                drawBitmap(bitmap, 0f, 0f, colorFilterPaint)
            }
        }

        return bm
    }

    /**
     * Rotates, then scales about the bitmap centre, then moves that centre to centerX/centerY
     * taken as fractions of the canvas size. For example, a 1000-wide canvas and a 500-wide bitmap
     * give w=2; imageWidth 300 over aspectWidth 600 gives 0.5, so scaleX 1 yields sx 1. Both axes
     * use the width ratio, so the aspect ratio is kept.
     */
    fun drawTransformed(
        canvas: Canvas,
        bitmap: Bitmap,
        info: LayerTransformInfo,
    ) = with(canvas) {
        val cx = bitmap.width.toFloat() / 2
        val cy = bitmap.height.toFloat() / 2

        // Scale from bitmap to canvas, then by the image width relative to the aspect width.
        val w = this.width.toFloat() / bitmap.width
        val targetWidth = info.imageWidth.toFloat() / info.aspectWidth
        val sx = w * info.scaleX * targetWidth
        val sy = w * info.scaleY * targetWidth

        val matrix = Matrix().apply {
            postRotate(info.rotation, cx, cy)
            postScale(sx, sy, cx, cy)
            // Map to canvas coordinates
            val dx = width.toFloat() * info.centerX - cx
            val dy = height.toFloat() * info.centerY - cy
            postTranslate(dx, dy)
        }
        drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG))
    }

    /**
     * For example, edgeSum 5 splits into 2 and 3, giving a diagonal of 3.606. That returns 3 if
     * 0.606 is below formattedOutlineCrossRound, else 4. edgeSum 2 gives 1.414, so 1 or 2.
     */
    fun diagonalOutlineSize(edgeSum: Int): Int {
        val pdg = 2
        // Diagonal of the two halves of edgeSum, rounded up past the configured fraction.
        val minorEdge = (edgeSum) / pdg
        val longerEdge = (edgeSum) - minorEdge
        val diagonal: Float =
            sqrt(((minorEdge * minorEdge) + (longerEdge * longerEdge)).toDouble()).toFloat()
        val i = diagonal.toInt()
        val decimal: Float = diagonal - i
        return if (decimal < AppConfig.getMelvoVanEditorConfig().formattedOutlineCrossRound) i else ceil(
            diagonal.toDouble()
        ).toInt()
    }

    /**
     * Load bitmap from `uri`.
     */
    /** [loadBitmap] in the form the layer views call it. */
    @JvmName("loadBitmapFor")
    suspend fun loadBitmap(context: Context, uri: Uri?): Bitmap? = context.loadBitmap(uri)

    suspend fun Context.loadBitmap(uri: Uri?): Bitmap? = suspendCancellableCoroutine { cont ->
        val builder = coil.request.ImageRequest.Builder(this)
        builder.data(uri)
        builder.memoryCachePolicy(coil.request.CachePolicy.ENABLED)
        builder.diskCachePolicy(coil.request.CachePolicy.ENABLED)
        builder.target(DrawableTarget(cont, cont, 0))
        val request: coil.request.ImageRequest = builder.build()
        coil.Coil.imageLoader(this).enqueue(request)
    }

    /**
     * Draws the text of [textItem] into a bitmap, wrapping lines at [width].
     */
    fun renderTextToBitmap(textItem: TextItem, context: Context, width: Int): Bitmap {
        // Style a text view from the item
        val textView = TextView(context).also {
            // Font padding is off, matching setIncludePad(false) below, so the bitmap has no extra
            // top or bottom space.
            it.setIncludeFontPadding(false)
            it.applyTextItem(textItem)
        }

        // This changes the TextView's own paint object, copying its resolved style into the layout
        // paint.
        val textPaint: TextPaint = textView.paint.apply {
            textSize = textView.textSize
            color = textView.currentTextColor
            typeface = textView.typeface
            letterSpacing = textView.letterSpacing
        }

        // Create StaticLayout to measure the text considering max width
        val staticLayout = StaticLayout.Builder.obtain(
            textItem.text, 0, textItem.text.length, textPaint, width
        ).setAlignment(
            // START and END gravity map to their alignments, anything else is centered
            when {
                (textView.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START -> Layout.Alignment.ALIGN_NORMAL
                (textView.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_CENTER
            }
        ).setLineSpacing(0f, textItem.lineSpacing).setIncludePad(false).build()

        // Create a bitmap with the calculated size
        val bitmap = Bitmap.createBitmap(staticLayout.width, staticLayout.height, Bitmap.Config.ARGB_8888)
        staticLayout.draw(Canvas(bitmap))
        return bitmap
    }
}
