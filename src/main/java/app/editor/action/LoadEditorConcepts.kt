/*
 * Waits the configured initial loading time, then resolves the concepts into editor layers in a
 * child job of the given scope. Only after that job finishes does it refresh the layer editor on
 * the main thread. The items list starts empty here and is handed to the resolving step.
 */
package app.editor.action

import app.image.AppConfig
import editor.menu.EditorMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class LoadEditorConcepts(
    private val concepts: List<Concept>,
    private val activity: LayerEditorActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(AppConfig.getMelvoVanEditorConfig().editorInitialLoadingTime)
        val items = ArrayList<EditorMenuItem>()
        val job = scope.launch {
            // The layer resolving step is a compiled suspend lambda (a Java class): run it as one.
            (ResolveTemplateLayers(
                concepts,
                activity,
                items,
                null
            ) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        // Joining keeps the refresh from running before layer resolving has finished.
        job.join()

        withContext(
            Dispatchers.Main
        ) {
            (RefreshLayerEditor(activity, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }
}
