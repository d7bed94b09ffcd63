/*
 * Immutable state for the crop screen: the available ratios, the cropped image and mask, the crop
 * rectangle, the paths the crops were saved to, and the loading indicator. Every field defaults to
 * empty or null, so the no-argument instance is the initial state.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.ui.popup.ProgressLoading
import q2.DM.CDJVOGM
import ixvelio.app.remove.screen.removebg.crop.Ratio as AspectRatio2

data class CropUiModel(
    val ratios: List<AspectRatio2> = emptyList(),

    val croppedBitmap: Bitmap? = null,
    val croppedMaskBitmap: Bitmap? = null,
    val cropRect: Rect? = null,
    val croppedBitmapPath: String? = null,
    val croppedMaskBitmapPath: String? = null,
    val progressLoading: ProgressLoading? = null,
) {
    override fun toString(): String =
        "CropUiModel(ratios=" + ratios + ", croppedBitmap=" + croppedBitmap + CDJVOGM.xgaaUD + croppedMaskBitmap +
            ", cropRect=" + cropRect + ", croppedBitmapPath=" + croppedBitmapPath + ", croppedMaskBitmapPath=" +
            croppedMaskBitmapPath + ", progressLoading=" + progressLoading + ")"
}
