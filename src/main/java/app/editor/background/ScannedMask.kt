/*
 * Data holder pairing an optional mask bitmap with an optional mask string.
 */
package app.editor.background

import android.graphics.Bitmap

data class ScannedMask(
    val maskBitmap: Bitmap?,
    val mask: String?
) : com.bumptech.glide.e_2() {
    override fun toString(): String = "Scanned(maskBitmap=$maskBitmap, mask=$mask)"
}
