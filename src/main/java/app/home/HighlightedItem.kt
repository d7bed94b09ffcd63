package app.home

import app.model.SnapService

/**
 * The home tool drawn highlighted: [service] at [targetIndex] of the top tier ([isTopTier]) or of
 * the list below it, which starts after [tier2Start] top tools; [isTextVisible] shows its hint.
 */
data class HighlightedItem(
    val service: SnapService? = null,
    val isTopTier: Boolean = false,
    val tier2Start: Int = 0,
    val isTextVisible: Boolean = false,
    val targetIndex: Int = 0,
)
