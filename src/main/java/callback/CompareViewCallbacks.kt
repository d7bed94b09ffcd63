package callback

import androidx.lifecycle.viewModelScope
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aiart.loadCategories
import ixvelio.app.remove.screen.editor.customview.TemplateMenuCallbacks
import kotlinx.coroutines.launch

/**
 * The retry of a screen's loading panel (the name the code gives it), written from its caller;
 * [kind] picks the screen. Kind 3 (AiArtActivity, whose before_after_view is the style list's
 * TemplateMenuLoadingView, as the loading view of the screen's original layout): the retry loads
 * the style categories again. Other screens' kinds are theirs to add.
 */
class CompareViewCallbacks(private val owner: Any, private val kind: Int) : TemplateMenuCallbacks {
    override fun fetchTemplates() {
        when (kind) {
            3 -> {
                val viewModel = (owner as AiArtActivity).editorViewModel
                viewModel.viewModelScope.launch { viewModel.loadCategories() }
            }
        }
    }
}
