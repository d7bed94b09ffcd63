/*
 * Runs the editor's start-up sequence. It waits a configured time, then loads the template and its
 * concepts at the same time in the given scope. It waits for both loads, waits a second configured
 * time, and then tells the activity that its layers are loaded.
 */
package app.editor.action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import app.image.AppConfig
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class EditorInitLoader(
    private val activity: LayerEditorActivity,
    private val template: Template,
) {
    suspend fun load(scope: CoroutineScope) {
        delay(AppConfig.getMelvoVanEditorConfig().editorInitialLoadingTime)
        val templateJob = scope.async {
            TemplateLoader(activity, template).load()
        }
        val conceptJob = scope.async {
            ConceptLoader(activity, template).load()
        }
        // join returns without rethrowing a failure of the template job, but await rethrows a
        // failure of the concept job, and that skips the delay and onLayersLoaded below.
        templateJob.join()
        conceptJob.await()
        delay(AppConfig.getMelvoVanEditorConfig().editorInitialDelayHideLoading)
        activity.onLayersLoaded()
    }
}
