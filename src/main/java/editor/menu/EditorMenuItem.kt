package editor.menu

import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * One layer of the layer editor as its menus show it: an image, a text or the background item.
 * A sample is a replaceable layer not yet replaced.
 */
interface EditorMenuItem {
    val layerId: Int
    val transformInfo: LayerTransformInfo
    val isLocked: Boolean
    val isShow: Boolean
    val shadow: LayerShadow
    val outline: LayerOutline
    val adjusts: List<LayerAdjust>
    val isReplaceable: Boolean
    val wasReplaced: Boolean
    val isSample: Boolean
        get() = isReplaceable && !wasReplaced
}

/** The background item's name for [EditorMenuItem]. */
typealias MenuItem = EditorMenuItem

/** The callback wrapper's name for [EditorMenuItem]. */
typealias LayerItem = EditorMenuItem

/** The layer actions view's name for [EditorMenuItem]. */
typealias LayerMenuItem = EditorMenuItem
