/*
 * Base for layer action panels: subclasses supply the menu item and, if they choose, the row
 * views, and the two update methods refresh those rows from the item. Rows a subclass does not
 * override stay null and are skipped.
 */
package editor.menu

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import outline.isNone
import shadow.isNone
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

abstract class LayerActionsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    abstract val menuItem: LayerMenuItem

    open val optionLockView: LayerActionItemView?
        get() = null

    open val shadowView: LayerActionItemView?
        get() = null

    open val outlineView: LayerActionItemView?
        get() = null

    open val adjustView: LayerActionItemView?
        get() = null

    open val scrollView: NestedScrollView?
        get() = null

    fun updateToggles() {
        outlineView?.setDotVisible(!menuItem.outline.isNone())
        shadowView?.setDotVisible(!menuItem.shadow.isNone())
        // The adjust dot shows when any adjustment is nonzero, and an empty collection gives
        // false, which hides it.
        adjustView?.setDotVisible(menuItem.adjusts.asIterable().any {
            it.value != 0f
        })
    }

    fun updateLockView() {
        val isLocked = menuItem.isLocked
        // A locked item shows the unlock icon and label, and an unlocked one shows lock;
        // binding.first must be an ImageView and binding.second a TextView.
        val v = optionLockView ?: return
        (v.binding.first as ImageView).setImageResource(if (isLocked) R.drawable.ic_unlock_black_24dp else R.drawable.ic_lock_black_24dp)
        (v.binding.second as TextView).setText(if (isLocked) R.string.common_unlock else R.string.common_lock)
    }
}
