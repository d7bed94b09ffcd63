package app.ai.edit

internal data class ToolGroupsResult(
    val toolGroups: List<ToolGroup>
) : UiState() {
    override fun toString(): String = "Success(toolGroups=$toolGroups)"
}
