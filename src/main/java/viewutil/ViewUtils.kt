package viewutil

import android.util.TypedValue
import android.widget.TextView

/** Text view helpers. */
object ViewUtils {
    /** Sets the text size in scaled pixels (sp). */
    fun applyTextSize(view: TextView, sizeSp: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }
}
