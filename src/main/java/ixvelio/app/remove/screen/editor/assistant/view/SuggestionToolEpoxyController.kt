/*
 * Builds one suggestion card per tool group, followed by two loading placeholders while loading is
 * on. Setting any of its four properties rebuilds the models. A card click goes from callbacks to
 * the presenter's menu view and then to that view's callbacks, selects the group on the host's
 * view model, and logs an analytics event carrying the group name.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import analytics.AnalyticsProvider
import android.os.Bundle
import com.airbnb.epoxy.EpoxyController
import editor.EditorCallbacks as AssistantHost
import ixvelio.app.remove.domain.model.ToolGroup

class SuggestionToolEpoxyController : EpoxyController() {

    var toolGroups: List<ToolGroup> by RebuildOnChangeProperty<List<ToolGroup>>(this, emptyList())
    var isLoading: Boolean by RebuildOnChangeProperty<Boolean>(this, false)
    var selectedItem: ToolGroup? by RebuildOnChangeProperty<ToolGroup?>(this, null)
    var callbacks: Callbacks? by RebuildOnChangeProperty<Callbacks?>(this, null)

    interface Callbacks

    override fun buildModels() {
        toolGroups.forEach { toolGroup ->
            SuggestionToolItemViewModel_().apply {
                // The id comes from the joined tool names plus the group name, so tools "a" and
                // "b" in group "g" give "a, b-g"; groups matching in both share an id.
                id(this@SuggestionToolEpoxyController.displayId(toolGroup))
                toolGroup(toolGroup)
                // Selection is decided by comparing each group with selectedItem using ==.
                itemSelected(this@SuggestionToolEpoxyController.selectedItem == toolGroup)
                clickListener { _ ->
                    this@SuggestionToolEpoxyController.callbacks?.run {
                        (this as AssistantMenuPresenter).menuView.callbacks?.let { menuCallbacks ->
                            (menuCallbacks as AssistantHost).host.viewModel.selectToolGroup(toolGroup)
                            Bundle().apply { putString("item_name", toolGroup.name) }.also { bundle ->
                                AnalyticsProvider.instance().logEvent("ASSIST_CLICK_SUGGESTION", bundle)
                            }
                        }
                    }
                }
            }.also {
                add(it)
            }
        }
        if (isLoading) {
            // The placeholders use the fixed ids loading1 and loading2, which stay stable across
            // rebuilds.
            repeat(2) { index ->
                AssistantSuggestionLoadingViewModel_().also {
                    it.id("loading${index + 1}")
                    add(it)
                }
            }
        }
    }

    private fun displayId(toolGroup: ToolGroup): String {
        val toolIds = toolGroup.tools.joinToString { it.toolName }
        return "$toolIds-${toolGroup.name}"
    }
}
