/*
 * Blurs a bitmap for Coil by copying its pixels into one array and blurring along rows into a
 * second array, then down columns back into the first, twice, before writing the result into a new
 * ARGB_8888 bitmap. Each pass reads what the pass before it wrote.
 */
package effect

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.roundToInt

/**
 * Blurs a loaded background image by [radius] pixels (0 leaves it as it is; EditBackgroundView
 * passes up to 25): two box-blur passes across and down, an approximation of a Gaussian blur.
 */
class BackgroundBlurTransformation(
    @Suppress("unused") private val context: Context,
    private val radius: Float,
) : Transformation {

    /**
     * The radius is part of the key, so images blurred with different radii are cached separately.
     */
    override val cacheKey: String = "${BackgroundBlurTransformation::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val r = radius.roundToInt()
        // A radius that rounds to zero, such as 0.4, returns the input bitmap itself.
        if (r <= 0) return input
        val w = input.width
        val h = input.height
        val pixels = IntArray(w * h)
        input.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        repeat(2) {
            boxBlur(pixels, buffer, w, h, r, horizontal = true)
            boxBlur(buffer, pixels, w, h, r, horizontal = false)
        }
        val output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, w, 0, 0, w, h)
        return output
    }

    /** Averages each pixel with the [r] pixels on each side along one axis (edges clamped). */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        // A radius of 2 gives a window of 5 pixels; each channel sum is divided by it, truncating.
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun at(i: Int): Int {
                val k = i.coerceIn(0, length - 1)
                return src[if (horizontal) line * w + k else k * w + line]
            }
            var a = 0
            var red = 0
            var green = 0
            var blue = 0
            // The sums start with the window centred on index 0, with the edge pixel repeated for
            // positions before it.
            for (i in -r..r) {
                val p = at(i)
                a += p ushr 24; red += (p shr 16) and 0xFF; green += (p shr 8) and 0xFF; blue += p and 0xFF
            }
            for (i in 0 until length) {
                dst[if (horizontal) line * w + i else i * w + line] =
                    ((a / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
                // Slides the window by dropping the pixel at i - r and adding the one at i + r +
                // 1, so each output pixel costs the same work whatever the radius.
                val out = at(i - r)
                val inc = at(i + r + 1)
                a += (inc ushr 24) - (out ushr 24)
                red += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                green += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                blue += (inc and 0xFF) - (out and 0xFF)
            }
        }
    }
}
