/*
 * Loaded mask state carrying a required acne bitmap and an optional whitening bitmap.
 */
package app.ai.skin

import android.graphics.Bitmap

data class LoadedMasks(val acneMask: Bitmap, val whiteningMask: Bitmap?) : MaskUiState() {
    override fun toString(): String = "Loaded(acneMask=$acneMask, whiteningMask=$whiteningMask)"
}
