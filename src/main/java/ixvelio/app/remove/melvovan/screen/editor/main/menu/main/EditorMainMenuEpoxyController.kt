/*
 * Holds an ordered layer list plus one background item, and turns them into Epoxy models: image
 * and text layers in list order, then the background last. Every assignment to backgroundItem,
 * items or callbacks requests a rebuild. For that reason the mutators below copy the list, change
 * the copy and assign it back rather than editing in place. Eye and lock clicks make a toggled
 * copy of the layer, report it through callbacks, and then store it through refreshLayer.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.view.View
import com.airbnb.epoxy.x_2
import editor.menu.EditorMenuItem as LayerState
import layermenu.copyLayer as copy
import kotlin.math.min
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemBackgroundViewModel_ as EditorMainMenuItemBackgroundViewModel
import kotlin.properties.Delegates
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

class EditorMainMenuEpoxyController : x_2() {

    var backgroundItem: EditorMenuBackgroundItem by Delegates.observable(
        EditorMenuBackgroundItem(title = "", layerId = -1)
    ) { _, _, _ -> requestModelBuild() }
    var items: List<LayerState> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var callbacks: ((view: View, layer: LayerState) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        // A layer that is neither an image item nor a text item produces no model.
        items.forEachIndexed { _, it ->
            when (it) {
                is EditorMenuImageItem -> buildImageLayerModel(it)
                is EditorMenuTextItem -> buildTextLayerModel(it)
            }
        }
        buildBackgroundModel()
    }

    private fun buildImageLayerModel(item: EditorMenuImageItem) {
        val model = EditorMainMenuItemImageViewModel()
        model.id(item.toString())
        model.locked = item.isLocked
        model.eyeShow = item.isShow
        model.item = item
        model.clickListener = View.OnClickListener { v -> onViewClicked(v, item) }
        add(model)
    }

    private fun buildTextLayerModel(item: EditorMenuTextItem) {
        val model = EditorMainMenuItemTextViewModel()
        model.id(item.toString())
        model.locked = item.isLocked
        model.eyeShow = item.isShow
        model.item = item
        model.clickListener = View.OnClickListener { v -> onViewClicked(v, item) }
        add(model)
    }

    private fun buildBackgroundModel() {
        val item = backgroundItem
        val model = EditorMainMenuItemBackgroundViewModel()
        model.id(item.toString())
        model.locked(item.isLocked)
        model.showEye(item.isShow)
        model.item(item)
        model.clickListener { _, _, v, _ -> onViewClicked(v, item) }
        add(model)
    }

    private fun onViewClicked(v: View, item: LayerState) {
        // Only the eye and lock views toggle state; a click on any other view reports the item
        // unchanged.
        val updatedItem = when (v.id) {
            R.id.ic_eye -> item.copy(isShow = !item.isShow)
            R.id.ic_lock -> item.copy(isLocked = !item.isLocked)
            else -> item
        }

        // Callbacks see the toggled copy before the controller's own list is updated.
        callbacks?.invoke(v, updatedItem)

        // The store is skipped when nothing was toggled, so a plain click triggers no rebuild.
        if (item != updatedItem) {
            refreshLayer(updatedItem)
        }
    }

    fun onModelMoved(fromPosition: Int, toPosition: Int, item: LayerState?) {
        // The item is removed by equality and reinserted at min(toPosition, original size - 1),
        // which is the last slot of the shortened list. With 4 items and toPosition 10, it lands
        // at index 3.
        if (item == null || fromPosition == toPosition) return
        val list = items.toMutableList()
        list.remove(item)
        println("from: ${fromPosition} - to: $toPosition")
        list.add(min(toPosition, items.size - 1), item)
        this.items = list
    }

    /**
     * Index 0 is built first, so the front layer becomes the first model, and the background
     * always stays after every layer.
     */
    fun bringToFront(layer: LayerState) {
        val list = items.toMutableList()
        list.remove(layer) // remove then add to front
        list.add(0, layer)
        items = list
    }

    fun bringToBack(layer: LayerState) {
        val list = items.toMutableList()
        list.remove(layer) // remove then add to back
        list.add(layer)
        items = list
    }

    fun addLayer(item: LayerState, index: Int = 0) {
        // Any index outside 0..size falls back to 0. With 3 items, index 3 appends to the end and
        // index 5 inserts at the front.
        val newPos = if (index in 0..items.size) index else 0
        val list = items.toMutableList()
        list.add(newPos, item)
        this.items = list
    }

    fun removeLayer(item: LayerState) {
        // Matching is by layerId, so every entry that shares the id is dropped.
        this.items = items.filter { it.layerId != item.layerId }
    }

    fun indexOf(layer: LayerState): Int {
        items.forEachIndexed { index, it ->
            if (it.layerId == layer.layerId) return index
        }
        // A layer with no matching id also yields 0, the same value as the first position.
        return 0
    }

    fun refreshLayer(layer: LayerState) {
        when (layer) {
            is EditorMenuBackgroundItem -> this.backgroundItem = layer
            else -> {
                // The layer must already be in items under its layerId. Otherwise index is -1 and
                // the assignment below throws.
                val index = items.indexOfFirst { it.layerId == layer.layerId }
                val list = items.toMutableList()
                list[index] = layer
                this.items = list
            }
        }
    }
}
