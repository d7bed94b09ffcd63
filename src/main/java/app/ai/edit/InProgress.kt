/*
 * Progress state holding a service name, assistant tool and nullable output Uri.
 */
package app.ai.edit

import android.net.Uri
import ixvelio.app.remove.domain.model.AssistantTool

data class InProgress(
    val service: String,
    val assistantTool: AssistantTool,
    val output: Uri?,
): AiArtPreset()
