/*
 * Stacks a filter menu above an editor bottom bar in a white, vertical layout. Both children are
 * declared lazily, but the addView calls in init create them at once.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView
import app.editor.ui.SheetPosition as Alignment
import app.editor.ui.ViewUtils

class CollageFilterSubMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val bottomAlignment = ViewUtils(this, Alignment.BOTTOM)

    val filterMenuView: IxviVelMenuView by lazy { IxviVelMenuView(context, null) }

    val bottomBarView: EditorBottomBar by lazy { EditorBottomBar(context, null) }

    init {
        // -1 is opaque white.
        setBackgroundColor(-1)

        orientation = VERTICAL

        addView(filterMenuView)
        addView(bottomBarView)

        // Consumes taps on the panel so they do not reach views beneath it.
        setOnClickListener { }
    }
}
