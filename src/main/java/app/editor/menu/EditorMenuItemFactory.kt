/*
 * Builds a LayerUndoState from an editor menu item, and the branch is chosen by the item's runtime
 * class so the snapshot is cast to that same class. Background items are stored at position -1,
 * and any other class throws IllegalStateException.
 */
package app.editor.menu

import editor.menu.EditorMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

fun create(
    newItem: EditorMenuItem,
    action: LayerAction,
    snapshot: EditorMenuItem? = null,
    position: Int? = 0
) = when (newItem) {
        is EditorMenuImageItem -> {
            // The as? cast turns a snapshot of a different item class into null instead of
            // failing, so an image item given a text snapshot keeps no snapshot.
            LayerUndoState(
                newItem,
                action,
                position,
                snapshot as? EditorMenuImageItem,
            )
        }

        is EditorMenuTextItem -> {
            LayerUndoState(
                newItem,
                action,
                position,
                snapshot as? EditorMenuTextItem,
            )
        }
        is EditorMenuBackgroundItem -> {
            // The caller's position, including the default 0, is dropped here in favour of a fixed
            // -1.
            LayerUndoState(
                newItem,
                action,
                -1,
                snapshot as? EditorMenuBackgroundItem,
            )
        }

        else -> throw IllegalStateException("Illegal class ${newItem::class.java}")
    }
