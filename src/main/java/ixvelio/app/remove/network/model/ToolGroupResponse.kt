package ixvelio.app.remove.network.model

import yi.JsonKeyName

data class ToolGroupResponse(
    @JsonKeyName("tools")
    val tools: List<AssistantToolResponse>,
    @JsonKeyName("description")
    val description: String
)
