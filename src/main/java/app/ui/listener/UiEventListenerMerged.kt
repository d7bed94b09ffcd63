// Moved word for word out of UiEventListener.kt (split of a shrunk merge): every branch but 6 and 7,
// which no caller in the start closure uses. Not compiled: see left-out.txt.

package app.ui.listener

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import app.editor.ui.AiMode
import app.removebg.ui.BrushMode
import app.util3.Utils
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.editor.ui.onTabChanged
import app.removebg.ui.onBrushModeChange
import app.removebg.ui.setBrushMode
import ixvelio.app.remove.customview.toolSelectedListener
import ixvelio.app.remove.screen.editor.filter.lut.isScrolling
import ixvelio.app.remove.screen.editor.filter.lut.lutItems
import ixvelio.app.remove.screen.removebg.editbackground.copy
import ixvelio.app.remove.screen.removebg.editbackground.uiState
import ixvelio.app.remove.screen.skywizard.copy
import mt.editorView
import ixvivel.IxviVelScrollJob
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiModel
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardState
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity

// kind selects which screen's tab handling this listener performs on target
class UiEventListenerMerged(@JvmField val target: Any, @JvmField val kind: Int) : AdjustListener {
    override fun onTabSelected(tab: TabSelection?) {
        // The kind given at construction picks one branch per call; target is cast to the type
        // that branch needs, so a target of another type throws ClassCastException on the first
        // selection.
        when (kind) {
            // The pager page follows the tab position; this branch, unlike the others, requires a
            // non-null tab.
            0 -> (target as ViewPager).setCurrentItem(tab!!.position)
            1 -> if (tab != null) {
                val position = tab.position
                val activity = target as NorviTraEditorActivity
                // Only tabs 0 and 1 act: tab 0 puts the backdrop controller on the editor view and
                // tab 1 the cloth controller, each logging its analytics event with an empty
                // bundle; any other position changes nothing.
                if (position == 0) {
                    activity.binding.editorView.setController(activity.backdropController as BackdropController)
                    val b = Bundle()
                    Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_BACKDROP", b)
                } else if (position == 1) {
                    activity.binding.editorView.setController(activity.clothController as ClothController)
                    val b = Bundle()
                    Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_CLOTHS", b)
                }
            }

            2 -> if (tab != null) {
                val position = tab.position
                // A negative position, such as that of a tab not yet in a layout, is ignored here
                // and in the branches below that check it.
                if (position >= 0) {
                    // Tab order maps one to one onto AiMode's declaration order, so tab 2 selects
                    // the third entry; a position at or past the entry count throws.
                    val tool = AiMode.entries[position]
                    val view = target as BottomToolsView
                    view.selectedTool = tool
                    // The tool is stored on the view before the listener hears of it, so a
                    // listener reading selectedTool already sees the new value; with no listener
                    // set only the field changes.
                    val toolSelectedListener = view.toolSelectedListener
                    toolSelectedListener?.onToolSelected(tool)
                }
            }

            3 -> if (tab != null) {
                val pos = tab.position
                if (pos >= 0) {
                    // The position is only forwarded, so with no callback set the selection has no
                    // effect.
                    val callback = (target as EditorTabLayout).tabSelectedCallback
                    callback?.onTabChanged(pos)
                }
            }

            // Tab order maps onto BrushMode's declaration order; this branch and the next have no
            // check on the position.
            4 -> if (tab != null) {
                (target as RemoveBackgroundMainEditorFragment).viewModel
                    .setBrushMode(BrushMode.values()[tab.position])
            }

            5 -> if (tab != null) {
                (target as MelvoVanRemoveBackgroundMainEditorActivity).viewModel
                    .onBrushModeChange(BrushMode.values()[tab.position])
            }

            8 -> if (tab != null) {
                val position = tab.position
                if (position >= 0) {
                    val removeBackgroundEditBackgroundViewModel =
                        (target as EditBackgroundFragment).viewModel
                    val uiState =
                        removeBackgroundEditBackgroundViewModel.uiState
                    // Compare-and-set loop: it re-reads and retries when another writer changed
                    // the state between the read and the write, so that change is not lost; only
                    // selectedCategoryIndex is replaced.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, (value as EditBackgroundUiModel).copy(selectedCategoryIndex = position))) {
                            break
                        }
                    }
                    // A tab with no text logs an empty category name.
                    val categoryName = tab.text?.toString() ?: ""
                    Firebase.analytics.logEvent("REMOVEBG_EDITBG_CLICK_CATEGORY", bundleOf("category_name" to categoryName))
                }
            }

            9 -> if (tab != null) {
                val position = tab.position
                if (position >= 0) {
                    val model =
                        (target as SkyWizardActivity).viewModel
                    val uiState =
                        model.uiState
                    // Same retrying update as the edit-background branch, on the sky state.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value, (value as SkyWizardState).copy(selectedCategoryIndex = position))) {
                            break
                        }
                    }
                    val tabText = tab.text.toString()
                    Firebase.analytics.logEvent("SKY_EDITOR_CLICK_EFFECT_CATEGORY", bundleOf("effect_category_name" to tabText))
                }
            }

            else -> {
                // Every kind other than 0 to 5, 8 and 9 comes here.
                val view =
                    target as IxviVelMenuView
                // Tab selection scrolls the list only while isScrolling is true and the tab has a
                // real position.
                if (view.isScrolling && tab != null && tab.position != -1) {
                    // A position past the category list gives null and nothing happens.
                    val category =
                        view.categories.getOrNull(tab.position)
                    if (category != null) {
                        // Linear search for the first item of the selected category; index stays
                        // -1 when none matches.
                        val iterator = view.lutItems.iterator()
                        var index = -1
                        var i = 0
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.category == category) {
                                index = i
                                break
                            }
                            i++
                        }
                        // A first match at item 5 gives pos 7; a match at item 0 or no match gives
                        // 0.
                        val pos = if (index > 0) index + 2 else 0
                        // The job is launched on the main dispatcher in the view's scope.
                        Utils.getViewScope(view).launch(
                            Dispatchers.Main,
                            block = { IxviVelScrollJob(view, pos) }
                        )
                    }
                }
            }
        }
    }
}
