package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Outline of an editor layer: the layer's alpha grown by [size] px, softened by [blur] and filled
 * with [color]. [None] is no outline, [Default] the one the outline menu starts from.
 */
@Parcelize
data class LayerOutline(
    val id: String?,
    val color: Int,
    val size: Int,
    val blur: Int,
) : Parcelable {

    val isNone: Boolean get() = id == null || id == None.id || size <= 0

    /** The grow radius in px, as the outline renderers read it. */
    val outlineSize: Int get() = size

    companion object {
        @JvmField
        val None = LayerOutline("none", Color.WHITE, 0, 0)

        @JvmField
        val Default = LayerOutline("default", Color.WHITE, 10, 0)
    }
}
