/*
 * Holds a tool group together with an assistant tool in one value; as a data class, equality
 * compares both.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import app.ui.helpers.ComposeHelpers
import ixvelio.app.remove.domain.model.AssistantTool
import ixvelio.app.remove.domain.model.ToolGroup

data class ApplyingTool(
    val toolGroup: ToolGroup,
    val assistantTool: AssistantTool
) : ComposeHelpers()
