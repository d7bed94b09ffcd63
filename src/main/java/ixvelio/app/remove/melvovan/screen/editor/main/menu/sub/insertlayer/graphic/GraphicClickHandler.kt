/*
 * Receives the click callbacks of a graphic fragment and picks the action by kind. Kind 0 handles
 * a category tap: it scrolls the item grid toward that category's items, smoothly when the tap is
 * next to the current category and with a jump otherwise. Any other kind forwards the tapped shape
 * to onItemClicked.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.abs
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

internal class GraphicClickHandler(@JvmField val owner: BaseGraphicFragment<ImageGraphicCategory, ImageGraphicShape>,
                                   @JvmField val kind: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            0 -> {
                val model = p0 as ImageGraphicCategory
                val position = p1 as Int
                // Cleared before the scroll that follows.
                owner.syncEnabled = false
                // Index of the category selected before this tap, or 0 when nothing is selected or
                // it is no longer in items; the category controller sets selectedItem only after
                // the callback, so this is still the old one.
                val categorySelected = owner.categoryController.selectedItem?.let { selectedCategory ->
                    owner.categoryController.items.indexOf(selectedCategory).let {
                        if (it >= 0) it else 0
                    }
                } ?: 0
                val spanCount = (owner.itemRecycler.layoutManager as GridLayoutManager).spanCount
                val graphicItems = owner.itemController.items
                val last = graphicItems.indexOfLast { it.category == model.id }
                // Nothing scrolls when no item belongs to the tapped category.
                if (last >= 0) {
                    val first = graphicItems.indexOfFirst { it.category == model.id }
                    if (first >= 0) {
                        // Aim at the middle of the category's items, one row above it, never before the start
                        val center = (((first + last) / 2) - spanCount).coerceAtLeast(0)
                        // Example: with category 2 selected, tapping 3 scrolls smoothly, while
                        // tapping 6 jumps at once to avoid a long animation.
                        if (abs(position - categorySelected) <= 1) {
                            owner.itemRecycler.smoothScrollToPosition(center)
                        } else {
                            owner.itemRecycler.scrollToPosition(center)
                        }
                    }
                }
            }

            else -> {
                val item = p0 as ImageGraphicShape
                owner.onItemClicked(item)
            }
        }
    }
}
