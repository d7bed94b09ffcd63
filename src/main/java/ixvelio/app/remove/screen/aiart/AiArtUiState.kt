/*
 * Holds every value the AI art screen renders as one immutable snapshot, which the view model
 * replaces through copy or update instead of mutating. The secondary constructor builds the
 * starting state from just the source image path. The companion copy lets non-Kotlin callers
 * choose, field by field, between the current value and a supplied one, because Kotlin's generated
 * copy has default arguments they cannot use.
 */
package ixvelio.app.remove.screen.aiart

import app.ui.popup.ProgressLoading
import ixvelio.app.remove.data.AnimeEffect

/**
 * An empty imageId means no server id exists yet, and transformImage then uploads the source file
 * instead. A non-null retryAfter is set only after a rate-limited transform.
 */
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
    /**
     * Starts with no categories, style or results, and with every flag false. The image id is
     * empty, so the first transform uploads the file at originalImagePath.
     */
    constructor(originalImagePath: String) : this(
        emptyList(), null, null, emptyList(), null, originalImagePath, "", null, false, false, null, false, false, false
    )

    companion object {
        /**
         * The copy that the screen's Java coroutines (PremiumPresetObserver) call: bit i of [mask]
         * keeps field i of [state], a clear bit takes the value given for it (the categories, field
         * 0, are always kept).
         */
        @JvmStatic
        fun copy(
            state: AiArtUiState,
            selectedCategory: StyleCategory?,
            selectedStyle: AnimeEffect?,
            results: List<AiArtResult>?,
            currentResult: AiArtResult?,
            originalImagePath: String?,
            imageId: String?,
            progressLoading: ProgressLoading?,
            showRefreshTooltip: Boolean,
            hasError: Boolean,
            retryAfter: Long?,
            isLoadingStyle: Boolean,
            isLoadStyleFailed: Boolean,
            isProUser: Boolean,
            mask: Int,
        ): AiArtUiState {
            // Bits 14 and higher are never read. For example, mask 0b110 (6) keeps
            // selectedCategory and selectedStyle, and every other field takes its argument.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // results, originalImagePath and imageId are non-null fields, so a clear bit for one
            // of them with a null argument throws NullPointerException.
            return state.copy(
                selectedCategory = if (keep(1)) state.selectedCategory else selectedCategory,
                selectedStyle = if (keep(2)) state.selectedStyle else selectedStyle,
                results = if (keep(3)) state.results else results!!,
                currentResult = if (keep(4)) state.currentResult else currentResult,
                originalImagePath = if (keep(5)) state.originalImagePath else originalImagePath!!,
                imageId = if (keep(6)) state.imageId else imageId!!,
                progressLoading = if (keep(7)) state.progressLoading else progressLoading,
                showRefreshTooltip = if (keep(8)) state.showRefreshTooltip else showRefreshTooltip,
                hasError = if (keep(9)) state.hasError else hasError,
                retryAfter = if (keep(10)) state.retryAfter else retryAfter,
                isLoadingStyle = if (keep(11)) state.isLoadingStyle else isLoadingStyle,
                isLoadStyleFailed = if (keep(12)) state.isLoadStyleFailed else isLoadStyleFailed,
                isProUser = if (keep(13)) state.isProUser else isProUser,
            )
        }
    }
}
