package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads the app's fonts (res/font) by resource id. */
object TypefaceLoader {
    /** The font [fontRes], or null when it cannot be loaded (the view then keeps its default). */
    fun load(fontRes: Int, context: Context): Typeface? =
        try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (e: Exception) {
            null
        }
}
