/*
 * Applies a template to the editor. The background load starts at once as an async job in the
 * given scope. If there are concepts, they load after a configured delay. The activity is told its
 * layers are loaded only after both jobs have finished.
 */
package app.editor.action

import app.image.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ApplyTemplateToEditor(
    private val template: Template,
    private val activity: LayerEditorActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val job = scope.async {
            ApplyTemplateBackground(template, activity).invoke()
        }

        // With no concepts, the delay is skipped and only the background job is awaited.
        if (template.concepts.isNotEmpty()) {
            delay(AppConfig.getMelvoVanEditorConfig().editorInitialLoadingTime)
            val jobConcept = scope.async {
                LoadTemplateConcepts(template, activity).invoke()
            }
            jobConcept.await()
        }
        // Concepts are awaited first, but onLayersLoaded still waits for the background job.
        job.await()
        activity.onLayersLoaded()
    }
}
