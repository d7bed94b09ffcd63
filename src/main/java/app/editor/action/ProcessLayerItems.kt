/*
 * Inserts one menu item as a layer at a given index. Image items first have their uri resolved on
 * the IO dispatcher, which gives null when resolving fails; other items pass through unchanged.
 * The insertion is then launched on the main thread in the given scope, so invoke returns without
 * waiting for it.
 */
package app.editor.action

import editor.menu.EditorMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend
 * (CoroutineScope) -> Unit is expected.
 */
class ProcessLayerItems(
    private val index: Int,
    private val list: ArrayList<EditorMenuItem>,
    private val activity: LayerEditorActivity,
    private val item: EditorMenuItem
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val data = if (item is EditorMenuImageItem) {
            withContext(
                Dispatchers.IO
            ) {
                ResolveImageItemUri(
                    activity,
                    item
                ).invoke()
            }
        } else {
            item
        }

        scope.launch(
            Dispatchers.Main
        ) {
            InsertLayerCoroutine(
                index, null,
                list,
                activity,
                data,
            ).invokeSuspend(Unit)
        }
    }
}
