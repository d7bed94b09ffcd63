/*
 * Loads a template's concepts into the editor by running the concept loader on the IO dispatcher.
 * It passes the IO block's own scope, so work launched there is tied to that block.
 */
package app.editor.action

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class LoadTemplateConcepts(
    private val template: Template,
    private val activity: LayerEditorActivity
) {
    suspend operator fun invoke() {
        val concepts = template.concepts

        withContext(
            Dispatchers.IO
        ) {
            LoadEditorConcepts(
                concepts = concepts,
                activity = activity
            ).invoke(this)
        }
    }
}
