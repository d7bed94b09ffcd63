package editormenu

import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

/** Helpers of the layer items, written from their callers (the layer editor's analytics). */
object EditorMenuItemUtils {

    /** The kind of layer [item] is, as the "asset_type" analytics parameter names it. */
    @JvmStatic
    fun assetType(item: EditorMenuItem): String = when (item) {
        is EditorMenuTextItem -> "text"
        is EditorMenuBackgroundItem -> "background"
        is EditorMenuImageItem -> if (item.isGraphic) "graphic" else "image"
        else -> "unknown"
    }
}
