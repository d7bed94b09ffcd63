// Split of a shrunk merge: branches 6 (AiArtActivity's style tabs, the code's listener.StyleTabListener)
// and 7 (TemplateMenuView, the code's tabs.CategoryTabListener) stay here; the other branches, which
// no file of the start closure uses, moved word for word to UiEventListenerMerged.kt.
package app.ui.listener

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aiart.AiArtUiState
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView

// kind selects which screen's tab handling this listener performs on target
class UiEventListener(@JvmField val target: Any, @JvmField val kind: Int) : AdjustListener {
    override fun onTabSelected(tab: TabSelection?) {
        when (kind) {
            6 -> if (tab != null) {
                val position = tab.position
                if (position != -1) {
                    val activity = target as AiArtActivity
                    val category =
                        (activity.editorViewModel.uiState.value as AiArtUiState).styleCategories.getOrNull(position)
                    val uiState = activity.editorViewModel.uiState
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, (value as AiArtUiState).copy(selectedCategory = category))) {
                            break
                        }
                    }
                }
            }
            7 -> {
                val view =
                    target as TemplateMenuView
                if (view.isScrolling && tab != null) {
                    val j = tab.position
                    if (j != -1) {
                        val categoryPosition = view.categoryPositions[j]
                        if (categoryPosition != null) {
                            val spacingDecoration =
                                view.spacingDecoration
                            spacingDecoration.targetPosition = categoryPosition
                            view.layoutManager.startSmoothScroll(spacingDecoration)
                        }
                        view.selectedTab = j
                        val categoryName = tab.text?.toString() ?: ""
                        Firebase.analytics.logEvent("PREVIEW_TEMPLATE_CLICK_CATEGORY", bundleOf("category_name" to categoryName))
                    }
                }
            }
        }
    }
}
