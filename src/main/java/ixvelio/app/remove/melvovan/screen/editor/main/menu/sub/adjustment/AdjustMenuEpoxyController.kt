/*
 * Builds one AdjustItemView model per adjustment item, keyed by its label, and marks the selected
 * one. Every property uses AdjustItemObservable, so any assignment triggers a rebuild.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.f_2
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider as FilterItem

class AdjustMenuEpoxyController(
    val context: Context
) : EpoxyController() {

    /**
     * Starts from AdjustmentSliders.defaults(). Only reassigning the list requests a rebuild;
     * changing an item's fields does not.
     */
    var items: List<FilterItem> by AdjustItemObservable(AdjustmentSliders.defaults(), this)
        private set
    var selectedItem: FilterItem? by AdjustItemObservable(null, this)
    var callbacks: ((FilterItem) -> Unit)? by AdjustItemObservable(null, this)

    override fun buildModels() {
        for (item in items) {
            add(
                AdjustItemViewModel_()
                    .id(item.label)
                    .icon(item.iconRes)
                    .title(context.getString(item.id))
                    .itemSelected(selectedItem == item)
                    .clickListener {
                        // Assigning selectedItem rebuilds the list so the highlight moves, and
                        // then callbacks receives the tapped item.
                        selectedItem = item
                        callbacks?.invoke(item)
                    }
            )
        }
    }
}
