package ixvelio.app.remove.screen.aihair

import app.ui.popup.ProgressLoading
import ixvelio.app.remove.data.AIHairStyle
import ixvelio.app.remove.screen.aiart.AiArtCategory

data class AiHairUiState(
    val styles: List<AIHairStyle> = emptyList(),
    val selectedCategory: AiArtCategory? = null,
    val selectedStyle: AIHairStyle? = null,
    val results: List<AiHairResult> = emptyList(),
    val currentResult: AiHairResult? = null,
    val originalImagePath: String = "",
    val imageId: String = "",
    val progressLoading: ProgressLoading? = null,
    val showRefreshTooltip: Boolean = false,
    val hasError: Boolean = false,
    val retryAfter: Long? = null,
    val availableSaveCount: Int? = null,
    val isLoadingStyle: Boolean = false,
    val isLoadStyleFailed: Boolean = false,
    val isProUser: Boolean = false
)
