package app.editor.flow

import ixvelio.app.remove.network.model.DetectObjectModel

data class RemoveObjectUiModel(
    val detectedObjects: List<DetectObjectModel>? = null,
    val suggestedObjectIds: List<String> = emptyList(),
    val shouldShowSuggestionMessage: Boolean = false,
    val shouldShowVelvaVelSettingTooltip: Boolean = false,
    val textMask: String? = null,
    val wireMask: String? = null,
    val isTextRemoved: Boolean = false,
    val isWireRemoved: Boolean = false,
    val isProUser: Boolean = false,
    val isVelvaVelEnabled: Boolean = false,
)
