/*
 * Per-frame collage edits keyed by the frame's id: an optional replacement image, mirror and
 * vertical flip flags, a rotation in degrees, and optional filter and adjustment states.
 */
package app.collage

import android.net.Uri
import app.editor.background.FilterState
import ixvelio.app.remove.screen.editor.adjustment.AdjustState

data class CollageItemTransform(
    val collageItemId: String,
    val replaceUri: Uri? = null,
    val isMirrorApplied: Boolean = false,
    val isVerticalFlipApplied: Boolean = false,
    val rotationDegree: Int = 0,
    val filterState: FilterState? = null,
    val adjustState: AdjustState? = null,
)
