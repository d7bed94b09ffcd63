package ixvelio.app.remove.melvovan.screen.editor.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A text style and its text, as the add-text dialog edits it and a text layer draws it: [font] is
 * a font resource, [textStyle] a Typeface style, [gravity] a Gravity flag set.
 */
@Parcelize
data class TextItem(
    val id: String,
    val text: String,
    val textSize: Float,
    val textColor: Int,
    val gravity: Int,
    val font: Int,
    val textStyle: Int,
    val fontFamily: String? = null,
    val fontVariant: String? = null,
    val backgroundColor: Int,
    val allCaps: Boolean,
    val lineSpacing: Float = 1f,
    val characterSpacing: Float = 0f,
) : Parcelable {

    /** A font resource with its Typeface style and the variant name it was chosen by. */
    @Parcelize
    data class TextFont(
        val fontResId: Int,
        val style: Int,
        val variant: String = "",
    ) : Parcelable
}
