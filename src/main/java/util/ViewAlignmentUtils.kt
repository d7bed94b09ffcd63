package util

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/** Puts a text style's font on a text view. */
object ViewAlignmentUtils {
    /** Sets the font resource [font] in the Typeface [style] on [textView]; a missing font keeps the default face. */
    @JvmStatic
    fun setTextTypeface(textView: TextView, font: Int, style: Int) {
        val face = runCatching { ResourcesCompat.getFont(textView.context, font) }.getOrNull()
        textView.setTypeface(face ?: Typeface.DEFAULT, style)
    }

    @JvmStatic
    fun applyFont(textView: TextView, font: Int, style: Int) = setTextTypeface(textView, font, style)
}
