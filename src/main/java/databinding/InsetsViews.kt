package databinding

import android.view.View

/** The views of a screen that InsetsListener (kind 0) fits to the window's insets: the status bar spacer and the content. */
interface InsetsViews {
    val statusBar: View
    val contentLayout: View
}
