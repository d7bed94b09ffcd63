/*
 * Turns each shape in items into a thumbnail cell with a pro flag, gives every cell an equal share
 * of the grid row, and forwards clicks with the item's index to callback.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection

import extensions.orFalse as greenOrFalse
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import views.CollectionItemView_

class CollectionEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(CollectionItemView_().apply {
                // Ids come from item.toString(), so two shapes with the same string form get the
                // same model id.
                id(item.toString())
                // A shape without thumbnailPath throws IllegalArgumentException while models are
                // built.
                url(requireNotNull(item.thumbnailPath) { "url cannot be null" })
                requirePro(item.requiredPro.greenOrFalse())
                clickListener { _, _, _, _ ->
                    this@CollectionEpoxyController.callback?.invoke(item, index)
                }
                // Each item takes an equal share of the row
                spanSizeOverride { totalSpanCount, _, _ ->
                    totalSpanCount / this@CollectionEpoxyController.spanCount
                }
            })
        }
    }
}
