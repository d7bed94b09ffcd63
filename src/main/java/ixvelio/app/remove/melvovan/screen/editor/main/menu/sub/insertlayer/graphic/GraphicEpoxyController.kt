/*
 * Builds one grid cell per graphic shape, showing its thumbnail and pro flag; a tap calls callback
 * with the shape and its index, and each cell's width comes from spanSizeFor.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import app.async.AppUtils

class GraphicEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {

    fun spanSizeFor(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Every cell gets the same width whatever its position; for example, 6 total spans with
        // spanCount 3 give 2 spans per cell.
        return totalSpanCount / spanCount
    }

    override fun buildModels() {
        items.forEachIndexed { index, imageGraphicShape ->
            GraphicItemViewModel().apply {
                // The model id is the shape's toString value.
                id(imageGraphicShape.toString())
                // A shape without thumbnailPath stops the whole build with
                // IllegalArgumentException.
                url(imageGraphicShape.thumbnailPath ?: throw IllegalArgumentException("url cannot be null"))
                requirePro(AppUtils.booleanOrFalse(imageGraphicShape.requiredPro))
                clickListener { _, _, _, _ ->
                    this@GraphicEpoxyController.callback?.invoke(imageGraphicShape, index)
                }
                spanSizeOverride { totalSpanCount, position, itemCount -> this@GraphicEpoxyController.spanSizeFor(totalSpanCount, position, itemCount) }
            }.let { add(it) }
        }
    }
}
