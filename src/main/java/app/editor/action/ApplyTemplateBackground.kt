/*
 * Loads the template's background on the IO dispatcher and suspends until that background has been
 * applied.
 */
package app.editor.action

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ApplyTemplateBackground(
    private val template: Template,
    private val activity: LayerEditorActivity
) {
    suspend operator fun invoke() {
        // The caller resumes on its own dispatcher once the block completes.
        withContext(Dispatchers.IO) {
            LoadBackgroundItem(template, activity).invoke()
        }
    }
}
