/*
 * Runs BitmapBlurLambda on the context gq.r0.c and returns the bitmap it produces; processBitmap
 * forwards to the same call.
 */
package app.editor.flow

import android.graphics.Bitmap
import kotlinx.coroutines.withContext

object BitmapProcessor {
    suspend operator fun invoke(bitmap: Bitmap, maxSize: Int): Bitmap {
        // withContext suspends the caller until the block finishes there.
        return withContext(gq.r0.c) {
            (BitmapBlurLambda(bitmap, maxSize, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap).invoke(this)
        }
    }

    /** [invoke] as its continuation (OwnerContinuation) calls it. */
    suspend fun processBitmap(bitmap: Bitmap, maxSize: Int): Bitmap = invoke(bitmap, maxSize)
}
