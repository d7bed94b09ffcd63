package app.ai.skin

import android.graphics.Bitmap

/** The skin masks are being made (the AI skin screen's process state). Written from its caller (faceSkinProcessor). */
object SkinLoading : UiState() {
    override fun toString(): String = "SkinLoading"
}

/** The skin preview [bitmap] and the whitening mask made from the service's answer. Written from its caller (faceSkinProcessor). */
data class SkinPreview(val bitmap: Bitmap, val whitenMask: Bitmap?) : UiState()

/** No skin preview could be made. Written from its caller (faceSkinProcessor). */
object SkinFailed : UiState() {
    override fun toString(): String = "SkinFailed"
}
