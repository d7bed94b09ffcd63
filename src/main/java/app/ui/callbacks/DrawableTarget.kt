/*
 * Resumes coroutine continuations from image-load callbacks. l resumes fallbackContinuation with a
 * copy of the drawable's bitmap, s resumes continuation with null, and n does nothing; the result
 * does not depend on variant.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DrawableTarget(
    private val continuation: CancellableContinuation<Bitmap?>,
    private val fallbackContinuation: CancellableContinuation<Bitmap?>,
    private val variant: Int,
) : n9.b_2 {
        /**
         * Throws ClassCastException when the drawable is null or not a BitmapDrawable. The copy is
         * a new non-mutable ARGB_8888 bitmap separate from the drawable's.
         */
        override fun l(drawable: Drawable?) {
            if (variant == 0){
            // Non-shareable bitmap
            with((drawable as BitmapDrawable).bitmap) {
                fallbackContinuation.resume(copy(Bitmap.Config.ARGB_8888, false))
            }}
            else {
                with((drawable as BitmapDrawable).bitmap) {
                    fallbackContinuation.resume(copy(Bitmap.Config.ARGB_8888, false))
                }
            }
        }

        /**
         * A continuation that has already resumed throws IllegalStateException if resumed again.
         */
        override fun s(drawable: Drawable?) {
            if (variant == 0)
            continuation.resume(null)
            else continuation.resume(null)
        }

        override fun n(drawable: Drawable?) {
          if (variant == 0){
          }
        }
    }
