package menuitem

import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** Another import name of [editor.menu.EditorMenuItem]. */
typealias EditorMenuItem = editor.menu.EditorMenuItem

/** A copy of the layer item of the same kind with the given transform, shadow and outline. */
fun EditorMenuItem.copyItem(
    transform: LayerTransformInfo = transformInfo,
    shadow: LayerShadow = this.shadow,
    outline: LayerOutline = this.outline,
): EditorMenuItem = when (this) {
    is EditorMenuImageItem -> copy(transformInfo = transform, shadow = shadow, outline = outline)
    is EditorMenuTextItem -> copy(transformInfo = transform, shadow = shadow, outline = outline)
    is EditorMenuBackgroundItem -> copy(transformInfo = transform, shadow = shadow, outline = outline)
    else -> throw IllegalStateException("Illegal class ${this::class.java}")
}
