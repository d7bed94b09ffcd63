/*
 * Stacks an adjustment menu over an editor bottom bar on a white vertical panel, with a ViewUtils
 * helper created for this view at the bottom sheet position.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.adjust

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import app.editor.ui.SheetPosition
import app.editor.ui.ViewUtils
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView

class CollageAdjustSubMenuView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val bottomSheetBehavior = ViewUtils(this, SheetPosition.BOTTOM)

    /**
     * Both lazies are read in init, so the views are in fact created during construction and added
     * in this order, with the menu above the bar.
     */
    private val adjustMenuViewLazy = lazy { AdjustMenuView(context, null) }
    private val bottomBarViewLazy = lazy { EditorBottomBar(context, null) }

    val adjustMenuView: AdjustMenuView
        get() = adjustMenuViewLazy.value

    val bottomBarView: EditorBottomBar
        get() = bottomBarViewLazy.value

    init {
        setBackgroundColor(Color.WHITE)
        orientation = VERTICAL

        addView(adjustMenuView)
        addView(bottomBarView)

        // Prevent clicks to background
        setOnClickListener { }
    }
}
