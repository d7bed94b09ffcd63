/*
 * Holds the list, the click callback and the selection that subclasses render in buildModels, each
 * stored through a RebuildOnChangeProperty delegate.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.x_2

abstract class BaseListEpoxyController<T> : x_2() {
    var items: List<T> by RebuildOnChangeProperty(this)
    var callback: ((T, Int) -> Unit)? by RebuildOnChangeProperty(this, 1)
    var selectedItem: T? by RebuildOnChangeProperty(this, 2)
}
