/*
 * Turns each StickerItem into one StickerItemModel; reassigning items or callbacks requests a new
 * model build.
 */
package ixvelio.app.remove.screen.editor.stickers.pager

import com.airbnb.epoxy.x_2
import kotlin.properties.Delegates

class StickerItemEpoxyController : x_2() {

  var items: List<StickerItem> by Delegates.observable(emptyList()) { _, _, _ ->
    requestModelBuild()
  }
  var callbacks: ((item: StickerItem) -> Unit)? by Delegates.observable(null) { _, _, _ ->
    requestModelBuild()
  }

  /** [callbacks] under the name the merged callback (kind 28) uses. */
  var onItemClick: ((item: StickerItem) -> Unit)?
    get() = callbacks
    set(value) { callbacks = value }

  override fun buildModels() = items.forEach { item ->
    add(
      StickerItemModel()
        .m(item.fileName)
        .item(item)
        .clickListener { model, _, view, _ ->
          callbacks?.invoke(item)
        }
        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 5 }
    )
  }
}
