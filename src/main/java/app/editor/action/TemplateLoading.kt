package app.editor.action

import kotlinx.coroutines.coroutineScope
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/** Loads the template's background into the layer editor (the template half of its start). */
suspend fun loadTemplate(template: Template, activity: LayerEditorActivity) {
    LoadBackgroundItem(template, activity).invoke()
}

/** Resolves the template's concepts into editor layers and refreshes the editor (the concept half). */
suspend fun loadConcepts(concepts: List<Concept>, activity: LayerEditorActivity) {
    coroutineScope {
        LoadEditorConcepts(concepts, activity).invoke(this)
    }
}
