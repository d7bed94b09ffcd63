/*
 * An immutable Parcelable record of a layer's rotation, per-axis scale, center, flips, and image
 * and aspect sizes; the defaults give rotation 0, scale 1, center 0.5 and sizes -1.
 */
package ixvelio.app.remove.melvovan.screen.editor.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = -1,
    val aspectWidth: Int = -1,
    val imageHeight: Int = -1,
    val flipHorizontal: Boolean = false,
    val flipVertical: Boolean = false
) : Parcelable
