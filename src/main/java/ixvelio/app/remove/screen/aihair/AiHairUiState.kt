/*
 * Immutable state of the AI hair screen; each change builds a new instance. Kotlin code updates it
 * with the generated copy and named arguments. The static copy in the companion is for callers
 * without default arguments: for each field, it chooses between the old value and a passed one.
 */
package ixvelio.app.remove.screen.aihair

import app.ui.popup.ProgressLoading
import ixvelio.app.remove.data.AIHairStyle
import ixvelio.app.remove.screen.aiart.AiArtCategory

/**
 * Every field has a default, so AiHairUiState() is the empty starting state with no styles,
 * results or selection.
 */
data class AiHairUiState(
    val styles: List<AIHairStyle> = emptyList(),
    val selectedCategory: AiArtCategory? = null,
    @JvmField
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
) {
    companion object {
        /**
         * The copy that the screen's Java coroutines (AiHairPresetCoroutine, AiHairStyleCoroutine)
         * call: bit i of [mask] keeps field i of [state], a clear bit takes the value given for it
         * (the styles, field 0, are always kept).
         */
        @JvmStatic
        fun copy(
            state: AiHairUiState,
            selectedCategory: AiArtCategory?,
            selectedStyle: AIHairStyle?,
            results: List<AiHairResult>?,
            currentResult: AiHairResult?,
            originalImagePath: String?,
            imageId: String?,
            progressLoading: ProgressLoading?,
            showRefreshTooltip: Boolean,
            hasError: Boolean,
            retryAfter: Long?,
            availableSaveCount: Int?,
            isLoadingStyle: Boolean,
            isLoadStyleFailed: Boolean,
            isProUser: Boolean,
            mask: Int,
        ): AiHairUiState {
            // True when bit field is set; for mask 6 (binary 110), keep(1) and keep(2) are true
            // and keep(3) is false, so the results come from the argument.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // When bit 3, 5 or 6 is clear, the matching results, originalImagePath or imageId
            // argument must be non-null, since !! throws otherwise; bits 0 and above 14 change
            // nothing.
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
                availableSaveCount = if (keep(11)) state.availableSaveCount else availableSaveCount,
                isLoadingStyle = if (keep(12)) state.isLoadingStyle else isLoadingStyle,
                isLoadStyleFailed = if (keep(13)) state.isLoadStyleFailed else isLoadStyleFailed,
                isProUser = if (keep(14)) state.isProUser else isProUser,
            )
        }
    }
}
