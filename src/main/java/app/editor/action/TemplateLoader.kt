/*
 * Runs loadTemplate for this template and activity on the IO dispatcher and suspends the caller
 * until it finishes; EditorInitLoader starts it alongside ConceptLoader.
 */
package app.editor.action

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class TemplateLoader(
    private val activity: LayerEditorActivity,
    private val template: Template
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            loadTemplate(template, activity)
        }
    }
}
