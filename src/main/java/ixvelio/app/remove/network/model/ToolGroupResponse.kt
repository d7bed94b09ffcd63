/*
 * Gson model pairing a list of assistant tool entries with a non-null description string.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class ToolGroupResponse(
    @JsonKeyName("tools")
    val tools: List<AssistantToolResponse>,
    @JsonKeyName("description")
    val description: String
)
