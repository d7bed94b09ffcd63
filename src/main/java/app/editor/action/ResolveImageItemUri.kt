/*
 * Returns a copy of the image item with its uri replaced by the resolved upload uri, or null when
 * resolving gives null.
 */
package app.editor.action

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

class ResolveImageItemUri(
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem,
) {
    suspend operator fun invoke(): EditorMenuImageItem? {
        return activity.viewModel.resolveUploadUri(item.uri)
            ?.let { resolvedUri -> item.copy(uri = resolvedUri) }
    }
}
