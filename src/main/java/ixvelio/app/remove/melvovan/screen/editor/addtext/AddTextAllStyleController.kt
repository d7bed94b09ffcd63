/*
 * Shows every text style in an Epoxy list and marks the item whose id equals selectedId. Setting
 * any of the three properties rebuilds the models. A click stores the item's id, which rebuilds
 * the list, and then passes the item to callbacks.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextAllStyleController : EpoxyController() {

    var items: List<TextItem> by AddTextAllStyleObserver(emptyList(), this)
    var selectedId by AddTextAllStyleObserver(null as String?, this)
    var callbacks: ((TextItem) -> Unit)? by AddTextAllStyleObserver(null, this)

    override fun buildModels() {
        items.forEach {
            AddTextAllStyleItemModel().apply {
                this.id(it.id)
                this.item(it)
                this.itemSelected(it.id == this@AddTextAllStyleController.selectedId)
                this.clickListener(View.OnClickListener { _ ->
                    this@AddTextAllStyleController.selectedId = it.id
                    this@AddTextAllStyleController.callbacks?.invoke(it)
                })
                // This override gives each item a single span instead of the model's full-row
                // default.
                this.spanSizeOverride { _, _, _ -> 1 }
            }.addTo(this)
        }
    }
}
