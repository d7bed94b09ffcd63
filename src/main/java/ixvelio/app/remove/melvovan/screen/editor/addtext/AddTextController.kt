/*
 * Lists the text items as selectable entries, followed by a fixed "item_more" entry that runs
 * seeAllCallback. Setting any of the four properties rebuilds the models. A click stores the
 * item's id as selectedId, which rebuilds the list with the new selection, and then passes the
 * item to callbacks.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextController : EpoxyController() {
    var items: List<TextItem> by AddTextObserver(emptyList(), this)
    var selectedId by AddTextObserver(null as String?, this)
    var callbacks: ((TextItem) -> Unit)? by AddTextObserver(null, this)

    var seeAllCallback: (() -> Unit)? by AddTextObserver(null, this)

    override fun buildModels() {
        items.forEach {
            addTextItemView {
                this.id(it.id)
                this.item(it)
                this.itemSelected(it.id == this@AddTextController.selectedId)
                this.clickListener(View.OnClickListener { _ ->
                    this@AddTextController.selectedId = it.id
                    this@AddTextController.callbacks?.invoke(it)
                })
            }
        }

        // The more entry is always added last, even when items is empty.
        addTextFrameView {
            this.id("item_more")
            this.clickListener(View.OnClickListener { this@AddTextController.seeAllCallback?.invoke() })
        }
    }
}
