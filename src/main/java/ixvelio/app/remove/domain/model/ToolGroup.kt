package ixvelio.app.remove.domain.model

/**
 * One suggestion of the assistant: a named group of tools applied in order.
 */
data class ToolGroup(
    val name: String,
    val tools: List<AssistantTool>,
)
