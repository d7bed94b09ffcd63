/*
 * Turns the image-load callbacks into results for suspended coroutines. Success resumes
 * bitmapContinuation with a bitmap copy, and failure resumes fallbackContinuation with null. Both
 * mode values currently take the same path.
 */
package app.editor.bitmap

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import n9.b_2

internal class CoilBitmapTarget(
    private val fallbackContinuation: CancellableContinuation<Bitmap?>,
    private val bitmapContinuation: CancellableContinuation<Bitmap?>,
    private val mode: Int,
) : b_2 {
    /**
     * Nothing happens for the placeholder, so the caller stays suspended until a success or
     * failure callback arrives.
     */
    override fun n(placeholder: Drawable?) {
    }

    override fun l(result: Drawable?) {
        when (mode) {
            0 -> {
                // The result must be a BitmapDrawable, or the cast throws. copy makes a new
                // immutable ARGB_8888 bitmap, so the caller never holds the drawable's own bitmap.
                val bitmap = (result as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
                bitmapContinuation.resume(bitmap)
            }

            else -> {
                val bitmap = (result as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
                bitmapContinuation.resume(bitmap)
            }
        }
    }

    override fun s(error: Drawable?) {
        when (mode) {
            0 -> {
                // Resuming with null lets the waiting caller go on without a bitmap instead of
                // staying suspended.
                fallbackContinuation.resume(null)
            }

            else -> {
                fallbackContinuation.resume(null)
            }
        }
    }
}
