package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Pads the view's top by the status bar's height (kept up to date as the insets change). */
fun applyTopInset(view: View) {
    val top = view.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

/** Pads the view's bottom by the navigation bar's height (kept up to date as the insets change). */
fun applyBottomInset(view: View) {
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
