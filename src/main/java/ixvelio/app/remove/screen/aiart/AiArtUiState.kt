package ixvelio.app.remove.screen.aiart

import app.ui.popup.ProgressLoading
import ixvelio.app.remove.data.AnimeEffect

data class AiArtUiState(
    val styleCategories: List<StyleCategory>,
    val selectedCategory: StyleCategory?,
    val selectedStyle: AnimeEffect?,
    val results: List<AiArtResult>,
    val currentResult: AiArtResult?,
    val originalImagePath: String,
    val imageId: String,
    val progressLoading: ProgressLoading?,
    val showRefreshTooltip: Boolean,
    val hasError: Boolean,
    val retryAfter: Long?,
    val isLoadingStyle: Boolean,
    val isLoadStyleFailed: Boolean,
    val isProUser: Boolean,
) {
    constructor(originalImagePath: String) : this(
        emptyList(), null, null, emptyList(), null, originalImagePath, "", null, false, false, null, false, false, false
    )
}
