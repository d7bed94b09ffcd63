package app.editor.action

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ConceptLoader(
    private val activity: LayerEditorActivity,
    private val template: Template,
) {
    /**
     * Loads the concepts of the current template on the IO dispatcher
     * by calling [loadConcepts].
     */
    suspend fun load() {
        withContext(Dispatchers.IO) {
            loadConcepts(template.concepts, activity)
        }
    }
}
