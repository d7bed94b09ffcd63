/*
 * Describes a text layer for the editor's layer menu by implementing LayerItem around a TextItem.
 * The defaults give an unlocked, visible layer with no shadow, outline or adjustments. The item is
 * never marked replaced or replaceable, and its title is the layer's text.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import layer.LayerItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

data class EditorMenuTextItem(
    override val layerId: Int,
    val textItem: TextItem,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val adjusts: List<LayerAdjust> = emptyList()
) : LayerItem {
    /**
     * These are constant getters, not constructor properties, so they take no part in equals,
     * hashCode or copy.
     */
    override val wasReplaced: Boolean
        get() = false
    override val isReplaceable: Boolean
        get() = false

    /**
     * The title is read from textItem each time, so it always matches the current text.
     */
    val title: String
        get() = textItem.text
}
