package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Drop shadow of an editor layer: a blurred copy of the layer's alpha in [color], [intensity] and
 * [blur] in 0..100, moved [distance] px in a [direction] from -100 (left) over 0 (straight below)
 * to 100 (right). [None] is no shadow; the other presets are the menu's direction buttons.
 */
@Parcelize
data class LayerShadow(
    val id: String?,
    val color: Int,
    val blur: Int,
    val intensity: Int,
    val distance: Float,
    val direction: Float,
) : Parcelable {

    val isNone: Boolean get() = id == null || id == None.id

    /** The intensity as an alpha value 0..255. */
    val intensity255: Int get() = (intensity.coerceIn(0, 100) * 255) / 100

    val distanceX: Float get() = distance * direction / 100f

    val distanceY: Float get() = distance * (1f - Math.abs(direction) / 100f)

    companion object {
        @JvmField
        val None = LayerShadow("none", Color.BLACK, 0, 0, 0f, 0f)

        @JvmField
        val Below = LayerShadow("below", Color.BLACK, 20, 50, 20f, 0f)

        @JvmField
        val Right = LayerShadow("right", Color.BLACK, 20, 50, 20f, 100f)

        @JvmField
        val BelowRight = LayerShadow("below_right", Color.BLACK, 20, 50, 20f, 50f)

        @JvmField
        val BelowLeft = LayerShadow("below_left", Color.BLACK, 20, 50, 20f, -50f)
    }
}
