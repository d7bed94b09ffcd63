package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Pads the view's top by the status bar's height (kept up to date as the insets change). */
fun applyTopInset(view: View) = applyInsets(view, bottom = false)

/** Pads the view's bottom by the navigation bar's height (kept up to date as the insets change). */
fun applyBottomInset(view: View) = applyInsets(view, top = false)

/** Pads the view's top and bottom (those asked for) by the system bars' heights (kept up to date as the insets change). */
fun applyInsets(view: View, top: Boolean = true, bottom: Boolean = true) {
    val paddingTop = view.paddingTop
    val paddingBottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            top = if (top) paddingTop + bars.top else v.paddingTop,
            bottom = if (bottom) paddingBottom + bars.bottom else v.paddingBottom,
        )
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

/** Pads the view's top by the status bar's height. */
fun View.applyStatusBarInsets() = applyTopInset(this)

/** Pads the view's top by the status bar's height. */
fun applyTopInsetPadding(view: View) = applyTopInset(view)

/** The window-insets helpers under the object name the screens call them by. */
object InsetsUtils {
    @JvmStatic
    fun applyTopInsets(view: View) = applyTopInset(view)

    @JvmStatic
    fun applyBottomInsets(view: View) = applyBottomInset(view)

    @JvmStatic
    fun applyInsets(view: View) = insets.applyInsets(view)

    @JvmStatic
    fun applyTopInset(view: View) = insets.applyTopInset(view)

    @JvmStatic
    fun applyWindowInsets(view: View) = insets.applyTopInset(view)

    @JvmStatic
    fun adjustForInsets(view: View) = insets.applyBottomInset(view)

    /** Pads the view's top by the status bar's height (the video editor's player under the status bar). */
    @JvmStatic
    fun adjustLayout(view: View) = insets.applyTopInset(view)
}

/**
 * Keeps the view's bottom margin at the navigation bar's height plus [extraDp] (dp) as the insets
 * change.
 */
class BottomInsetListener(private val extraDp: Float) : androidx.core.view.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val params = v.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return insets
        params.bottomMargin = bottom + (extraDp * v.resources.displayMetrics.density).toInt()
        v.layoutParams = params
        return insets
    }
}
