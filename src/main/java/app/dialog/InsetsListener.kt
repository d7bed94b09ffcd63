/*
 * Applies window insets to one of two targets, chosen by action. With 0 the target is an
 * InsetsViews binding: its status bar takes the top inset as its height, and its content layout
 * takes the bottom inset as its bottom margin. Any other action treats the target as an
 * EditorTextInputActivity and pads its content view by the stable bottom inset. Both paths return
 * the insets they received, so insets are not consumed here.
 */
package app.dialog

import android.view.View
import android.view.View.OnApplyWindowInsetsListener
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import databinding.InsetsViews
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity

class InsetsListener(val target: Any, val action: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(host: View, insets: WindowInsets): WindowInsets {
        when (action) {
            0 -> {
                (target as InsetsViews).apply {
                    val statusBarParams = statusBar.layoutParams as LinearLayout.LayoutParams
                    // A zero top inset keeps the status bar's current height instead of collapsing
                    // it to nothing.
                    if (insets.systemWindowInsetTop != 0) {
                        statusBarParams.height = insets.systemWindowInsetTop
                    }
                    // Reassigning layoutParams makes the view request a new layout, so the changed
                    // height takes effect.
                    statusBar.layoutParams = statusBarParams
                    with(contentLayout) {
                        val layoutParams1 = layoutParams as LinearLayout.LayoutParams
                        layoutParams1.bottomMargin = insets.systemWindowInsetBottom
                        layoutParams = layoutParams1
                    }
                }
                return insets
            }

            else -> {
                (target as EditorTextInputActivity).binding.contentView.apply {
                    updatePadding(bottom = insets.stableInsetBottom)
                }
                return insets
            }
        }
    }
}
