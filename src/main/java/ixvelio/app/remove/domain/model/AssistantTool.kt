package ixvelio.app.remove.domain.model

import app.model.SnapService

/**
 * One tool of an assistant suggestion: the tool the response names, its arguments and score, and
 * the editor service that runs it.
 */
data class AssistantTool(
    val toolName: String,
    val toolArgs: Map<String, String>?,
    val confidenceScore: Double,
    val service: SnapService,
)
