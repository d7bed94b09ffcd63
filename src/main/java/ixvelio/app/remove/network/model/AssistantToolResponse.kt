/*
 * The tool name and confidence score are non-null, while tool_args is a nullable string-to-string
 * map.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class AssistantToolResponse(
  @JsonKeyName("tool_name") val toolName: String,
  @JsonKeyName("tool_args") val toolArgs: Map<String,String>?,
  @JsonKeyName("confidence_score") val confidenceScore: Double,
)
