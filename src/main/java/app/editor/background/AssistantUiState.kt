/*
 * Holds one snapshot of assistant state as an immutable data class. Every field defaults to null
 * or false, so AssistantUiState() with no arguments is the starting state, and changes are made by
 * copy.
 */
package app.editor.background

import android.net.Uri
import ixvelio.app.remove.domain.model.ToolGroup
import app.ui.helpers.ComposeHelpers
import ixvelio.app.remove.screen.editor.assistant.view.ApplyingTool

data class AssistantUiState(
    val originalUri: Uri? = null,
    val toolGroups: List<ToolGroup>? = null,
    val selectedToolGroup: ToolGroup? = null,
    val loadingMessage: ComposeHelpers.LoadingMessage? = null,
    val applyingToolMessage: ApplyingTool? = null,
    val isAnalyzingImage: Boolean = false,
    val isAnalyzingImageError: Boolean = false,
)
