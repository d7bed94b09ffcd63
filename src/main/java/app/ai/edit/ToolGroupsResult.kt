/*
 * UI success state holding the loaded tool groups, printed as Success(toolGroups=...).
 */
package app.ai.edit

import ixvelio.app.remove.domain.model.ToolGroup

internal data class ToolGroupsResult(
    val toolGroups: List<ToolGroup>
) : UiState() {
    override fun toString(): String = "Success(toolGroups=$toolGroups)"
}
