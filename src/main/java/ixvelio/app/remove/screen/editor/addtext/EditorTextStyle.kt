package ixvelio.app.remove.screen.editor.addtext

import android.os.Parcelable
import ixvelio.app.remove.R
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * The style of one editor text, handed to the text input as the "text_style" extra and back with
 * its result. The id stays with the text, so a returned style finds the sticker it was opened from.
 * Colours are "#RRGGBB" strings (null: none set); opacities run 0..100.
 */
@Parcelize
data class EditorTextStyle(
    val id: String = UUID.randomUUID().toString(),
    val selectedFont: Int = R.font.inter_medium,
    val textSize: Float = 16f,
    val textColor: String? = null,
    val spacing: Int = 0,
    val lineHeight: Int = 0,
    val textAlignment: TextAlignment = TextAlignment.ALIGN_CENTER,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val isUnderline: Boolean = false,
    val isStrikeThrough: Boolean = false,
    val textOpacity: Float = 100f,
    val strokeColor: String? = null,
    val strokeOpacity: Float = 100f,
    val strokeSize: Float = 0f,
    val shadowColor: String? = null,
    val shadowOpacity: Float = 100f,
    val shadowBlur: Float = 0f,
    val shadowAngle: Float = 0f,
    val shadowDistance: Float = 0f,
) : Parcelable {
    // The sticker that shows the text reads the style under these names.
    val fontFamily: Int get() = selectedFont
    val bold: Boolean get() = isBold
    val italic: Boolean get() = isItalic
    val underline: Boolean get() = isUnderline
    val strikethrough: Boolean get() = isStrikeThrough
    val letterSpacing: Int get() = spacing
    val alignment: TextAlignment get() = textAlignment
    val color: String? get() = textColor
    val opacity: Float get() = textOpacity
    val outlineColor: String? get() = strokeColor
    val outlineWidth: Float get() = strokeSize
    val outlineAlpha: Float get() = strokeOpacity
}
