/*
 * One undo step: the selection, both slider values and both transforms, compared field by field
 * before recording.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import app.transform.ImageTransform

data class HistoryParams(
    val selectedItemId: Pair<BackgroundType?, String?>?,
    val opacity: Float,
    val blur: Float,
    val objectInfo: ImageTransform?,
    val backgroundInfo: ImageTransform?,
)
