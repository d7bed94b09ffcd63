package app.ai.edit

import android.net.Uri
import app.assistant.AssistantTool

data class InProgress(
    val service: String,
    val assistantTool: AssistantTool,
    val output: Uri?,
): AiArtPreset()
