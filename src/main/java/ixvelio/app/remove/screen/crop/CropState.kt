package ixvelio.app.remove.screen.crop

import android.graphics.RectF

/** The transform state of the crop screen (CropViewModel.state): the picked entry, the frames, the turn and the mirror. */
data class CropState(
    val selectedOption: CropItem,
    val cropArea: RectF,
    val imageArea: RectF,
    val rotation: Int,
    val isFlipped: Boolean,
)
